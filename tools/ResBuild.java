// Build helper for resources, run by Maven before compiling (java tools/ResBuild.java <basedir>):
//  1. puts the classes of every AAR in target/aars into target/classes;
//  2. pins every resource the app defines to the id the committed R classes give it (src/main/res/values/public.xml);
//  3. links the app res with the AAR res into target/resources.apk with Debian's aapt, writing R only for the AAR packages;
//  4. aapt v1 insists that attr is type 0x01 while the committed R has anim 0x01 and attr 0x04: the link runs with those
//     two type ids swapped, and they are swapped back here in resources.arsc, in the compiled XML files and in the AAR R;
//  5. writes the merged manifest (target/AndroidManifest.xml: the package is the application id given as the second
//     argument, as a Gradle build's applicationId; the committed R keeps its package) and the test_config.properties
//     that tells Robolectric where the manifest and the resource APK are.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Every method is static and shares the two paths below, so main must set them before anything
 * else runs. Other methods read base, such as writePublic, which finds the committed R sources
 * under src/main/java.
 */
public class ResBuild {
    /**
     * Passed to aapt with -I, so that android: attributes and framework resources resolve without
     * being packaged into the output.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Paths under src/main/java. writePublic skips a class that does not exist and reads the int
     * fields of each one that does.
     */
    static final String[] R_CLASSES = {"com/zaldenix/headnews/R.java", "com/zaldenix/lib/R.java", "com/zaldenix/configation/R.java"};
    // other packages whose R the code uses: the maker's libraries and the YD ad SDK's stand-in, all from the app's res
    static final String[] OTHER_R = {"com.zaldenix.imooclib", "com.zaldenix.module.commonres", "com.yd.saas.ydsdk"};
    /**
     * Type ids as the committed R numbers them. swapType exchanges exactly these two and leaves
     * every other type byte alone.
     */
    static final int ANIM = 0x01, ATTR = 0x04;

    static Path base, target;

    public static void main(String[] args) throws Exception {
        // With no argument, the working directory is the project base. It is made absolute so the
        // paths written into test_config.properties stay valid from any directory.
        base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        target = base.resolve("target");
        Path aars = target.resolve("aars"), classes = target.resolve("classes"), work = target.resolve("aar-res");
        Files.createDirectories(classes);
        // Earlier extractions are removed, so res from an AAR that has since gone does not linger.
        // target/classes is not cleared.
        deleteTree(work);
        List<Path> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        // A TreeSet drops duplicate id names across AARs and keeps ids.xml in a stable sorted
        // order.
        Set<String> aarIds = new TreeSet<>();
        List<Path> list = new ArrayList<>();
        // AARs are taken in file-name order, so extraction and the -S order are the same on every
        // run. A missing aars directory simply gives no AARs.
        if (Files.isDirectory(aars)) try (Stream<Path> s = Files.list(aars)) { s.filter(p -> p.toString().endsWith(".aar")).sorted().forEach(list::add); }
        for (Path aar : list) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve(name);
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    // Jars are unpacked straight into target/classes. When two jars hold the same
                    // class path, the AAR later in sorted order overwrites the earlier one.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !n.matches("res/[^/]*-v3[1-9][^/]*/.*")) {
                        Path out = dir.resolve(n);
                        Files.createDirectories(out.getParent());
                        Files.copy(zip.getInputStream(e), out, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        // Only the first package="..." in the AAR manifest counts. A manifest
                        // without one adds no extra R package.
                        if (pm.find()) packages.add(pm.group(1));
                    } else if (n.equals("R.txt")) {
                        for (String line : new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                            String[] f = line.split(" ");
                            // R.txt lines have the shape "int id title 0x7f0b0001": the second
                            // field is the type and the third is the name, so only id names are
                            // collected.
                            if (f.length >= 3 && f[1].equals("id")) aarIds.add(f[2]);
                        }
                    }
                }
            }
            // An AAR that ships only classes has no res directory and contributes no -S entry.
            Path res = dir.resolve("res");
            if (Files.isDirectory(res)) {
                fixAarRes(res);
                resDirs.add(res);
            }
        }
        // the AARs' ids, declared before any layout uses them
        Path idRes = work.resolve("_ids/res/values");
        Files.createDirectories(idRes);
        StringBuilder ids = new StringBuilder("<resources>\n");
        for (String id : aarIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        Files.writeString(idRes.resolve("ids.xml"), ids.append("</resources>\n"));
        // The values directory's parent is the _ids/res directory that aapt expects after -S.
        // Adding it at index 0 puts it ahead of all AAR res directories.
        resDirs.add(0, idRes.getParent());

        Path appRes = base.resolve("src/main/res");
        Path sourceManifest = base.resolve("src/main/AndroidManifest.xml");
        // The source manifest's package is the committed R's package. It ends up as
        // android_custom_package even when the manifest package is changed below.
        String rPackage = manifestPackage(sourceManifest);
        Path manifest = target.resolve("AndroidManifest.xml");
        String manifestText = Files.readString(sourceManifest);
        if (args.length > 1) manifestText = manifestText.replace("package=\"" + rPackage + "\"", "package=\"" + args[1] + "\"");
        Files.writeString(manifest, manifestText);
        Path linkRes = target.resolve("app-res");
        deleteTree(linkRes);
        // The values directory is created even when the app has no res, because writePublic always
        // writes two files there.
        Files.createDirectories(linkRes.resolve("values"));
        if (Files.isDirectory(appRes)) copyTree(appRes, linkRes);
        // copyTree skips every public.xml, so the only public.xml aapt sees in linkRes is the
        // swapped-id one written here.
        writePublic(appRes, linkRes, resDirs);

        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.apk");
        // For aapt v1 the first -S to define a resource wins. linkRes comes first, so app
        // resources override AAR resources of the same name, and --auto-add-overlay lets the later
        // directories add resources the app lacks.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", manifest.toString(), "-S", linkRes.toString()));
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        // -J names the directory where aapt writes R.java files into package subdirectories
        // (because of -m). -F names the resource APK to write.
        cmd.addAll(List.of("-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString()));
        packages.addAll(Arrays.asList(OTHER_R));
        cmd.add("--extra-packages");
        // aapt writes a full R for each colon-separated package here, in addition to the manifest
        // package.
        cmd.add(String.join(":", packages));
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // aapt's output goes to the Maven log, and a non-zero exit stops the build before any swap
        // is done.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        // the app's own R is committed: compile only the AAR packages' R
        String appPackage = manifestPackage(manifest);
        deleteTree(gen.resolve(appPackage.replace('.', '/')));
        try (Stream<Path> s = Files.walk(gen)) {
            for (Path f : s.filter(x -> x.toString().endsWith("R.java")).collect(Collectors.toList())) {
                // The generated R files carry aapt's numbering, where attr is 0x01. The rewrite
                // gives them the committed numbering, where attr is 0x04.
                Files.writeString(f, swapIdsInSource(Files.readString(f)));
            }
        }
        // Done after the R rewrite. The two are independent, but both must finish before tests
        // load the APK with the committed R.
        swapApk(apk);

        Path cfg = target.resolve("test-classes/com/android/tools");
        Files.createDirectories(cfg);
        Files.writeString(cfg.resolve("test_config.properties"),
                "android_merged_manifest=" + manifest + "\nandroid_resource_apk=" + apk + "\nandroid_custom_package=" + rPackage + "\n");
    }

    // ---- AAR res that aapt v1 rejects as shipped
    static void fixAarRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            // Only files in values directories (values, values-night, ...) are rewritten. Other
            // res is left as shipped.
            if (!f.getParent().getFileName().toString().startsWith("values")) continue;
            String x = Files.readString(f), y = x;
            // Both the self-closing and the empty-pair form of an id tag become an item of type
            // id.
            y = y.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            y = y.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            // The format attribute is dropped from attr declarations that name an android:
            // attribute, whether format stands after the name (this line) or before it (the next
            // line).
            y = y.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            y = y.replaceAll("<attr format=\"[^\"]*\" (name=\"android:[^\"]+\")", "<attr $1");
            // Dimensions whose value ends in % are removed entirely, for example <dimen
            // name="w">50%</dimen>, along with float dimen items ending in %.
            y = y.replaceAll("<dimen name=\"[^\"]+\"[^>]*>[^<]*%</dimen>", "");
            y = y.replaceAll("<item name=\"[^\"]+\" format=\"float\" type=\"dimen\">[^<]*%</item>", "");
            // Only changed files are written back.
            if (!y.equals(x)) Files.writeString(f, y);
        }
    }

    // ---- public.xml: every resource the app defines, at the id the committed R gives it
    static void writePublic(Path appRes, Path linkRes, List<Path> aarRes) throws IOException {
        Map<String, Integer> committed = new TreeMap<>();
        // Accepts decimal, negative, or 0x-prefixed hex values, with or without final.
        Pattern field = Pattern.compile("public static (?:final )?int ([A-Za-z0-9_]+)\\s*=\\s*(-?(?:0x)?[0-9a-fA-F]+);");
        Path src = base.resolve("src/main/java");
        for (String r : R_CLASSES) {
            Path f = src.resolve(r);
            if (!Files.exists(f)) continue;
            String type = null;
            for (String line : Files.readAllLines(f)) {
                Matcher c = Pattern.compile("static final class (\\w+)").matcher(line);
                // A class header line sets the type for every field that follows it, until the
                // next header.
                if (c.find()) { type = c.group(1); continue; }
                Matcher m = field.matcher(line);
                // styleable fields are attribute indices, not resource ids, so they never get a
                // public entry.
                if (m.find() && type != null && !type.equals("styleable")) {
                    String v = m.group(2);
                    // Hex is parsed as a long and then cast, so a value above Integer.MAX_VALUE
                    // wraps into an int instead of throwing.
                    int id = v.startsWith("0x") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v);
                    committed.put(type + "/" + m.group(1), id);
                }
            }
        }
        Set<String> defined = definedResources(appRes);
        Map<String, String> realNames = new HashMap<>();
        // R field names have underscores where resource names have dots, so this maps them back.
        // For example, "style/Theme_App" maps to "style/Theme.App".
        for (String d : defined) realNames.put(d.replace('.', '_'), d);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder(sb);
        StringBuilder ids = new StringBuilder("<resources>\n");
        // Ids are always declared and pinned. Any other committed resource gets a public entry
        // only when the app res defines it, so committed entries with no app definition are
        // skipped.
        for (Map.Entry<String, Integer> e : committed.entrySet()) {
            String type = e.getKey().substring(0, e.getKey().indexOf('/'));
            String name = realNames.get(e.getKey());
            if (type.equals("id")) {
                // ids are plain names: declare each one so that layouts' @+id get the committed value
                name = e.getKey().substring(3);
                ids.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n");
            } else if (name == null) continue;
            else name = name.substring(type.length() + 1);
            int id = e.getValue();
            // The src copy keeps the committed ids, while the linked copy gets the swapped ones.
            // For example, attr 0x7f040012 stays in pub but becomes 0x7f010012 in sb, which is the
            // number aapt assigns for attr.
            pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
            sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, swapId(id)));
        }
        Path pubFile = appRes.resolve("values/public.xml");
        String pubText = pub.append("</resources>\n").toString();
        // The source public.xml is rewritten only when its text differs, and never when the app
        // has no res directory.
        if (Files.isDirectory(appRes) && (!Files.exists(pubFile) || !Files.readString(pubFile).equals(pubText))) {
            Files.createDirectories(pubFile.getParent());
            Files.writeString(pubFile, pubText);
        }
        Files.writeString(linkRes.resolve("values/public.xml"), sb.append("</resources>\n").toString());
        Files.writeString(linkRes.resolve("values/zz_committed_ids.xml"), ids.append("</resources>\n").toString());
    }

    static Set<String> definedResources(Path res) throws IOException {
        Set<String> out = new TreeSet<>();
        if (!Files.isDirectory(res)) return out;
        // Captures the tag, the text before name=, the name, and the text after it. Attributes
        // after name= are still searched for type=.
        Pattern item = Pattern.compile("<(string|color|dimen|style|attr|bool|integer|drawable|array|string-array|integer-array|item|declare-styleable|plurals|fraction)\\s([^>]*?)name=\"([^\"]+)\"([^>]*)>");
        Pattern typeAttr = Pattern.compile("type=\"([^\"]+)\"");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString();
                // The type is the directory name up to its first dash: drawable-hdpi gives
                // drawable, and values-v21 gives values.
                String type = dir.contains("-") ? dir.substring(0, dir.indexOf('-')) : dir;
                if (type.equals("values")) {
                    if (f.getFileName().toString().equals("public.xml")) continue;
                    // Comments are removed first, so commented-out resources are not counted as
                    // defined.
                    String x = Files.readString(f).replaceAll("(?s)<!--.*?-->", "");
                    Matcher m = item.matcher(x);
                    while (m.find()) {
                        String tag = m.group(1), t = tag;
                        // string-array and integer-array are filed under array, the class R uses
                        // for them.
                        if (tag.endsWith("array")) t = "array";
                        if (tag.equals("declare-styleable")) continue;
                        if (tag.equals("item")) {
                            Matcher ta = typeAttr.matcher(m.group(2) + m.group(4));
                            if (!ta.find()) continue; // an item inside a style or array
                            t = ta.group(1);
                        }
                        out.add(t + "/" + m.group(3));
                    }
                    // attrs declared inside declare-styleable, without android: prefix
                    Matcher a = Pattern.compile("<attr\\s+name=\"([^\":]+)\"").matcher(x);
                    while (a.find()) out.add("attr/" + a.group(1));
                } else {
                    String n = f.getFileName().toString();
                    // "bg.9.png" gives "bg", and other files are cut at their first dot, so
                    // "icon.webp" gives "icon".
                    if (n.endsWith(".9.png")) n = n.substring(0, n.length() - 6);
                    else if (n.contains(".")) n = n.substring(0, n.indexOf('.'));
                    out.add(type + "/" + n);
                }
            }
        }
        return out;
    }

    static String manifestPackage(Path manifest) throws IOException {
        // Takes the first package attribute. A manifest without one stops the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    // ---- the anim/attr swap
    static int swapType(int t) { return t == ANIM ? ATTR : t == ATTR ? ANIM : t; }

    static int swapId(int id) {
        // Only app-package ids, whose top byte is 0x7f, change. For example, 0x7f010005 becomes
        // 0x7f040005, while 0x7f020003 and framework ids such as 0x0101xxxx stay as they are.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >> 16) & 0xff;
        // The mask clears the type byte (bits 16 to 23) before the swapped type is put back.
        return (id & 0xff00ffff) | (swapType(t) << 16);
    }

    static String swapIdsInSource(String src) {
        // Matches the eight-digit literals 0x7f01xxxx and 0x7f04xxxx. The replacement is done in a
        // single pass, so a swapped value is never swapped back.
        Matcher m = Pattern.compile("0x7f0([14])([0-9a-fA-F]{4})").matcher(src);
        StringBuffer sb = new StringBuffer();
        while (m.find()) m.appendReplacement(sb, "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        m.appendTail(sb);
        return sb.toString();
    }

    static void swapApk(Path apk) throws IOException {
        // The APK is written to a sibling file and moved over the original only after every entry
        // has been copied.
        Path tmp = apk.resolveSibling("resources.apk.tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                String n = e.getName();
                if (n.equals("resources.arsc")) data = swapTable(data);
                else if (n.endsWith(".xml") && !n.startsWith("assets/")) data = swapXml(data);
                ZipEntry o = new ZipEntry(n);
                // ZipOutputStream needs size, compressed size and CRC before writing a STORED
                // entry. Other entries get the stream's default deflate method.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    o.setMethod(ZipEntry.STORED);
                    o.setSize(data.length);
                    o.setCompressedSize(data.length);
                    o.setCrc(crc.getValue());
                }
                out.putNextEntry(o);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapValue(ByteBuffer b, int valueOffset) {
        // valueOffset points at a Res_value: size (2 bytes), res0 (1 byte), dataType (1 byte),
        // data (4 bytes). Types 0x01, 0x02, 0x07 and 0x08 are the reference and attribute kinds,
        // whose data is a resource id.
        int dataType = b.get(valueOffset + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            b.putInt(valueOffset + 4, swapId(b.getInt(valueOffset + 4)));
        }
    }

    static byte[] swapTable(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int headerSize = b.getShort(2) & 0xffff;
        int pos = headerSize;
        while (pos < data.length) {
            // Chunks follow the table header back to back, each carrying its own size at offset 4.
            // 0x0200 is a package chunk.
            int type = b.getShort(pos) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0200) data = swapPackage(data, pos, size);
            // swapPackage may return a new array, so the buffer is rewrapped before the next chunk
            // is read.
            b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
            pos += size;
        }
        return data;
    }

    static byte[] swapPackage(byte[] data, int start, int size) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int headerSize = b.getShort(start + 2) & 0xffff;
        // The package header holds the chunk header (8 bytes), the id (4 bytes) and the 128-char
        // UTF-16 name (256 bytes), followed by the type-strings offset, which is relative to the
        // package start.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        swapTypeNames(b, typeStrings);
        // type chunks: swap their ids, then keep them in order of id
        List<int[]> chunks = new ArrayList<>();
        int pos = start + headerSize;
        int firstTypeChunk = -1;
        while (pos < start + size) {
            int type = b.getShort(pos) & 0xffff, csize = b.getInt(pos + 4);
            // 0x0202 is a type spec and 0x0201 a type. Both carry the type id at offset 8, but
            // only type chunks hold entries with values.
            if (type == 0x0202 || type == 0x0201) {
                if (firstTypeChunk < 0) firstTypeChunk = pos;
                int id = b.get(pos + 8) & 0xff;
                b.put(pos + 8, (byte) swapType(id));
                if (type == 0x0201) swapEntries(b, pos);
            }
            // Every chunk from the first type chunk on is collected, including non-type chunks,
            // which sort last.
            if (firstTypeChunk >= 0) chunks.add(new int[]{pos, csize, b.get(pos + 8) & 0xff, type});
            pos += csize;
        }
        // A package without type chunks is returned untouched.
        if (firstTypeChunk < 0) return data;
        List<int[]> sorted = new ArrayList<>(chunks);
        // stable sort by type id; spec before its types is kept by stability
        sorted.sort(Comparator.comparingInt(c -> (c[3] == 0x0202 || c[3] == 0x0201) ? c[2] : Integer.MAX_VALUE));
        // The clone keeps every byte before firstTypeChunk. Chunks are copied from data, which
        // already holds the in-place edits made through b, and the total length is unchanged.
        byte[] out = data.clone();
        int w = firstTypeChunk;
        for (int[] c : sorted) {
            System.arraycopy(data, c[0], out, w, c[1]);
            w += c[1];
        }
        return out;
    }

    static void swapTypeNames(ByteBuffer b, int pool) {
        // String pool header fields: string count at +8, flags at +16 (0x100 means UTF-8), and the
        // start of string data at +20. The offset array follows the header.
        int count = b.getInt(pool + 8), flags = b.getInt(pool + 16), stringsStart = b.getInt(pool + 20);
        int headerSize = b.getShort(pool + 2) & 0xffff;
        boolean utf8 = (flags & 0x100) != 0;
        // Pool index i names type id i+1, so anim is at index 0 and attr at index 3.
        int i1 = ANIM - 1, i4 = ATTR - 1;
        if (count <= Math.max(i1, i4)) return;
        int o1 = pool + stringsStart + b.getInt(pool + headerSize + 4 * i1);
        int o4 = pool + stringsStart + b.getInt(pool + headerSize + 4 * i4);
        // "anim" and "attr" have the same length, so their bytes can change places
        int len = utf8 ? 2 + 4 : 2 + 8;
        byte[] a = new byte[len], c = new byte[len];
        b.position(o1); b.get(a);
        b.position(o4); b.get(c);
        b.position(o1); b.put(c);
        b.position(o4); b.put(a);
        // The position is reset because the buffer is shared with the caller. The later reads use
        // absolute offsets.
        b.position(0);
    }

    static void swapEntries(ByteBuffer b, int chunk) {
        int headerSize = b.getShort(chunk + 2) & 0xffff;
        // The type chunk holds flags at +9, the entry count at +12, and the start of entry data at
        // +16.
        int flags = b.get(chunk + 9) & 0xff;
        int count = b.getInt(chunk + 12), entriesStart = chunk + b.getInt(chunk + 16);
        for (int i = 0; i < count; i++) {
            int off;
            if ((flags & 0x01) != 0) { // sparse
                // A sparse entry is an index/offset pair of 16-bit values, with the offset stored
                // divided by 4.
                off = (b.getShort(chunk + headerSize + 4 * i + 2) & 0xffff) * 4;
            } else {
                off = b.getInt(chunk + headerSize + 4 * i);
                // An offset of -1 marks an entry absent in this configuration.
                if (off == -1) continue;
            }
            int e = entriesStart + off;
            int esize = b.getShort(e) & 0xffff, eflags = b.getShort(e + 2) & 0xffff;
            // A complex (map) entry has its parent reference at +8 and its map count at +12. Each
            // map, 12 bytes long, holds an attribute id and then a Res_value, and all of these are
            // ids to swap.
            if ((eflags & 0x0001) != 0) {
                b.putInt(e + 8, swapId(b.getInt(e + 8)));
                int n = b.getInt(e + 12);
                int m = e + esize;
                for (int k = 0; k < n; k++, m += 12) {
                    b.putInt(m, swapId(b.getInt(m)));
                    swapValue(b, m + 4);
                }
            } else {
                // A simple entry's Res_value follows directly after the entry header.
                swapValue(b, e + esize);
            }
        }
    }

    static byte[] swapXml(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        // Only binary XML, whose first chunk type is 0x0003, is changed. Any other .xml is
        // returned as is, and edits are made in place on the same array.
        if (data.length < 8 || (b.getShort(0) & 0xffff) != 0x0003) return data;
        int pos = b.getShort(2) & 0xffff;
        while (pos < data.length) {
            int type = b.getShort(pos) & 0xffff, hsize = b.getShort(pos + 2) & 0xffff, size = b.getInt(pos + 4);
            if (type == 0x0180) {
                // The resource map lists attribute ids parallel to the string pool, four bytes
                // each.
                for (int i = pos + hsize; i < pos + size; i += 4) b.putInt(i, swapId(b.getInt(i)));
            } else if (type == 0x0102) {
                int ext = pos + hsize;
                // The attribute extension holds attributeStart at +8, attributeSize at +10 and
                // attributeCount at +12. Each attribute's Res_value sits 12 bytes in, after its
                // namespace, name and raw value.
                int attrStart = b.getShort(ext + 8) & 0xffff, attrSize = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int k = 0; k < n; k++) swapValue(b, ext + attrStart + k * attrSize + 12);
            } else if (type == 0x0104) {
                // For a CDATA chunk, the typed value follows the 4-byte string reference.
                swapValue(b, pos + hsize + 4);
            }
            pos += size;
        }
        return data;
    }

    // ---- files
    static void unjar(InputStream in, Path dest) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // module-info and multi-release class files are skipped, so only one copy of each
            // class lands in the directory.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/versions/")) continue;
            Path out = dest.resolve(n);
            Files.createDirectories(out.getParent());
            // Copying from the zip stream reads only up to the end of the current entry.
            Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.collect(Collectors.toList())) {
                // The relative path goes through toString, so it resolves on the target's file
                // system.
                Path q = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(q);
                else if (!p.getFileName().toString().equals("public.xml")) Files.copy(p, q, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits children before their parent directories, so every directory is
            // already empty when it is deleted.
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
