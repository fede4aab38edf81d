/*
 * Gives the settings screen's view tree a typed, final field for each required child, so callers
 * use these fields instead of looking views up. Either inflate method builds
 * R.layout.activity_setting and passes the root to bind. bind searches the tree for each id in
 * turn, wraps the titlebar subtree in its own TitlebarBinding, and calls the private constructor
 * only when every lookup succeeded. A missing id ends bind with a NullPointerException naming it,
 * so an instance never holds a null field. bind also accepts a tree inflated elsewhere, as long as
 * its root is a RelativeLayout holding all these ids.
 */
package com.zaldenix.headnews.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zaldenix.headnews.R;

/**
 * Every field is a live reference to a view, not a copy of its checked state or text, so reading
 * or changing it acts on the view itself.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * Root of the tree, also returned by getRoot. It is filled by casting bind's argument, so it
     * is the very view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The fields from agreeCheckbox to redSkinText are CheckBox and TextView controls, plus one
     * LinearLayout, linearPush. Each is found under the id named after it in snake case, except
     * hvrdSize and picSize, whose ids keep their camel case.
     */
    @NonNull
    public final CheckBox agreeCheckbox;

    @NonNull
    public final CheckBox blackSkinCheckbox;

    @NonNull
    public final TextView blackSkinText;

    @NonNull
    public final CheckBox blueSkinCheckbox;

    @NonNull
    public final TextView blueSkinText;

    @NonNull
    public final TextView diffText;

    @NonNull
    public final TextView fontSizeTv;

    @NonNull
    public final CheckBox greenSkinCheckbox;

    @NonNull
    public final TextView greenSkinText;

    @NonNull
    public final TextView hvrdSize;

    @NonNull
    public final TextView languagemodeTv;

    @NonNull
    public final LinearLayout linearPush;

    @NonNull
    public final CheckBox nightmodeCheckbox;

    @NonNull
    public final TextView picSize;

    @NonNull
    public final CheckBox pushCheckbox;

    @NonNull
    public final CheckBox redSkinCheckbox;

    @NonNull
    public final TextView redSkinText;

    /**
     * The RelativeLayout fields named setting… hold container views, not single controls. Like the
     * rest they are bound by id only, so what each one contains is set by the layout.
     */
    @NonNull
    public final RelativeLayout settingAboutiyuba;

    @NonNull
    public final RelativeLayout settingAgree;

    @NonNull
    public final RelativeLayout settingApplanguage;

    @NonNull
    public final RelativeLayout settingAsync;

    @NonNull
    public final RelativeLayout settingCancellation;

    @NonNull
    public final RelativeLayout settingClearhvrdcache;

    @NonNull
    public final RelativeLayout settingClearpiccache;

    @NonNull
    public final RelativeLayout settingCopyright;

    @NonNull
    public final RelativeLayout settingDomain;

    @NonNull
    public final RelativeLayout settingFontsize;

    @NonNull
    public final RelativeLayout settingImprove;

    @NonNull
    public final RelativeLayout settingMyspaceDiffdegree;

    @NonNull
    public final RelativeLayout settingNightmode;

    @NonNull
    public final RelativeLayout settingPermission;

    @NonNull
    public final RelativeLayout settingPhone;

    @NonNull
    public final RelativeLayout settingProtocol;

    @NonNull
    public final RelativeLayout settingPush;

    @NonNull
    public final RelativeLayout settingRecommend;

    /**
     * Unlike the setting… fields around it, this one is a TextView, so it offers text methods
     * rather than a container.
     */
    @NonNull
    public final TextView settingSplit;

    @NonNull
    public final RelativeLayout settingTitleLanguage;

    /**
     * Holds a nested binding for the titlebar subtree instead of a View. Its child views are
     * reached through that binding, which bind creates from the view found under
     * R.id.setting_titlebar.
     */
    @NonNull
    public final TitlebarBinding settingTitlebar;

    @NonNull
    public final RelativeLayout settingUsage;

    @NonNull
    public final TextView textContent;

    @NonNull
    public final TextView titleLanguageTv;

    /**
     * Takes every lookup result in the same order as the fields. Only bind calls it, after all
     * lookups have succeeded, so each argument is non-null.
     */
    private ActivitySettingBinding(@NonNull RelativeLayout rootView,
            @NonNull CheckBox agreeCheckbox, @NonNull CheckBox blackSkinCheckbox,
            @NonNull TextView blackSkinText, @NonNull CheckBox blueSkinCheckbox,
            @NonNull TextView blueSkinText, @NonNull TextView diffText,
            @NonNull TextView fontSizeTv, @NonNull CheckBox greenSkinCheckbox,
            @NonNull TextView greenSkinText, @NonNull TextView hvrdSize,
            @NonNull TextView languagemodeTv, @NonNull LinearLayout linearPush,
            @NonNull CheckBox nightmodeCheckbox, @NonNull TextView picSize,
            @NonNull CheckBox pushCheckbox, @NonNull CheckBox redSkinCheckbox,
            @NonNull TextView redSkinText, @NonNull RelativeLayout settingAboutiyuba,
            @NonNull RelativeLayout settingAgree, @NonNull RelativeLayout settingApplanguage,
            @NonNull RelativeLayout settingAsync, @NonNull RelativeLayout settingCancellation,
            @NonNull RelativeLayout settingClearhvrdcache, @NonNull RelativeLayout settingClearpiccache,
            @NonNull RelativeLayout settingCopyright, @NonNull RelativeLayout settingDomain,
            @NonNull RelativeLayout settingFontsize, @NonNull RelativeLayout settingImprove,
            @NonNull RelativeLayout settingMyspaceDiffdegree, @NonNull RelativeLayout settingNightmode,
            @NonNull RelativeLayout settingPermission, @NonNull RelativeLayout settingPhone,
            @NonNull RelativeLayout settingProtocol, @NonNull RelativeLayout settingPush,
            @NonNull RelativeLayout settingRecommend, @NonNull TextView settingSplit,
            @NonNull RelativeLayout settingTitleLanguage, @NonNull TitlebarBinding settingTitlebar,
            @NonNull RelativeLayout settingUsage, @NonNull TextView textContent,
            @NonNull TextView titleLanguageTv) {
        // Plain one-to-one assignments. Nothing is checked here because bind has already rejected
        // a missing view.
        this.rootView = rootView;
        this.agreeCheckbox = agreeCheckbox;
        this.blackSkinCheckbox = blackSkinCheckbox;
        this.blackSkinText = blackSkinText;
        this.blueSkinCheckbox = blueSkinCheckbox;
        this.blueSkinText = blueSkinText;
        this.diffText = diffText;
        this.fontSizeTv = fontSizeTv;
        this.greenSkinCheckbox = greenSkinCheckbox;
        this.greenSkinText = greenSkinText;
        this.hvrdSize = hvrdSize;
        this.languagemodeTv = languagemodeTv;
        this.linearPush = linearPush;
        this.nightmodeCheckbox = nightmodeCheckbox;
        this.picSize = picSize;
        this.pushCheckbox = pushCheckbox;
        this.redSkinCheckbox = redSkinCheckbox;
        this.redSkinText = redSkinText;
        this.settingAboutiyuba = settingAboutiyuba;
        this.settingAgree = settingAgree;
        this.settingApplanguage = settingApplanguage;
        this.settingAsync = settingAsync;
        this.settingCancellation = settingCancellation;
        this.settingClearhvrdcache = settingClearhvrdcache;
        this.settingClearpiccache = settingClearpiccache;
        this.settingCopyright = settingCopyright;
        this.settingDomain = settingDomain;
        this.settingFontsize = settingFontsize;
        this.settingImprove = settingImprove;
        this.settingMyspaceDiffdegree = settingMyspaceDiffdegree;
        this.settingNightmode = settingNightmode;
        this.settingPermission = settingPermission;
        this.settingPhone = settingPhone;
        this.settingProtocol = settingProtocol;
        this.settingPush = settingPush;
        this.settingRecommend = settingRecommend;
        this.settingSplit = settingSplit;
        this.settingTitleLanguage = settingTitleLanguage;
        this.settingTitlebar = settingTitlebar;
        this.settingUsage = settingUsage;
        this.textContent = textContent;
        this.titleLanguageTv = titleLanguageTv;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers need
     * no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and gets no layout parameters
        // from a container. The caller must attach it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout's root rather than the
        // parent, and that root is what bind expects. When a parent is given, it still supplies
        // layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so attachToParent true needs a non-null
            // parent or this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree, inflated here or elsewhere, and does not check which layout produced it,
     * only that each id is found under rootView.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup sets id before searching, so on a break id names exactly the view that was
        // missing. Lookups run in order of id name, so when several are absent, the first
        // alphabetically is reported. If both setting_push and text_content are missing, the break
        // at setting_push ends the block and text_content is never checked.
        missingId: {
            id = R.id.agree_checkbox;
            // findChildViewById searches below rootView for the id and returns null when nothing
            // matches. Its result is typed by the local it is assigned to, so a view of the wrong
            // class under this id fails with a ClassCastException rather than a break.
            CheckBox agreeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheckbox == null) {
                break missingId;
            }

            id = R.id.black_skin_checkbox;
            CheckBox blackSkinCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (blackSkinCheckbox == null) {
                break missingId;
            }

            id = R.id.black_skin_text;
            TextView blackSkinText = ViewBindings.findChildViewById(rootView, id);
            if (blackSkinText == null) {
                break missingId;
            }

            id = R.id.blue_skin_checkbox;
            CheckBox blueSkinCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (blueSkinCheckbox == null) {
                break missingId;
            }

            id = R.id.blue_skin_text;
            TextView blueSkinText = ViewBindings.findChildViewById(rootView, id);
            if (blueSkinText == null) {
                break missingId;
            }

            id = R.id.diff_text;
            TextView diffText = ViewBindings.findChildViewById(rootView, id);
            if (diffText == null) {
                break missingId;
            }

            id = R.id.font_size_tv;
            TextView fontSizeTv = ViewBindings.findChildViewById(rootView, id);
            if (fontSizeTv == null) {
                break missingId;
            }

            id = R.id.green_skin_checkbox;
            CheckBox greenSkinCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (greenSkinCheckbox == null) {
                break missingId;
            }

            id = R.id.green_skin_text;
            TextView greenSkinText = ViewBindings.findChildViewById(rootView, id);
            if (greenSkinText == null) {
                break missingId;
            }

            id = R.id.hvrdSize;
            TextView hvrdSize = ViewBindings.findChildViewById(rootView, id);
            if (hvrdSize == null) {
                break missingId;
            }

            id = R.id.languagemode_tv;
            TextView languagemodeTv = ViewBindings.findChildViewById(rootView, id);
            if (languagemodeTv == null) {
                break missingId;
            }

            id = R.id.linear_push;
            LinearLayout linearPush = ViewBindings.findChildViewById(rootView, id);
            if (linearPush == null) {
                break missingId;
            }

            id = R.id.nightmode_checkbox;
            CheckBox nightmodeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (nightmodeCheckbox == null) {
                break missingId;
            }

            id = R.id.picSize;
            TextView picSize = ViewBindings.findChildViewById(rootView, id);
            if (picSize == null) {
                break missingId;
            }

            id = R.id.push_checkbox;
            CheckBox pushCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (pushCheckbox == null) {
                break missingId;
            }

            id = R.id.red_skin_checkbox;
            CheckBox redSkinCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (redSkinCheckbox == null) {
                break missingId;
            }

            id = R.id.red_skin_text;
            TextView redSkinText = ViewBindings.findChildViewById(rootView, id);
            if (redSkinText == null) {
                break missingId;
            }

            // The setting_ ids below are all looked up as RelativeLayout, except setting_split, a
            // TextView, and setting_titlebar, which is taken as a plain View.
            id = R.id.setting_aboutiyuba;
            RelativeLayout settingAboutiyuba = ViewBindings.findChildViewById(rootView, id);
            if (settingAboutiyuba == null) {
                break missingId;
            }

            id = R.id.setting_agree;
            RelativeLayout settingAgree = ViewBindings.findChildViewById(rootView, id);
            if (settingAgree == null) {
                break missingId;
            }

            id = R.id.setting_applanguage;
            RelativeLayout settingApplanguage = ViewBindings.findChildViewById(rootView, id);
            if (settingApplanguage == null) {
                break missingId;
            }

            id = R.id.setting_async;
            RelativeLayout settingAsync = ViewBindings.findChildViewById(rootView, id);
            if (settingAsync == null) {
                break missingId;
            }

            id = R.id.setting_cancellation;
            RelativeLayout settingCancellation = ViewBindings.findChildViewById(rootView, id);
            if (settingCancellation == null) {
                break missingId;
            }

            id = R.id.setting_clearhvrdcache;
            RelativeLayout settingClearhvrdcache = ViewBindings.findChildViewById(rootView, id);
            if (settingClearhvrdcache == null) {
                break missingId;
            }

            id = R.id.setting_clearpiccache;
            RelativeLayout settingClearpiccache = ViewBindings.findChildViewById(rootView, id);
            if (settingClearpiccache == null) {
                break missingId;
            }

            id = R.id.setting_copyright;
            RelativeLayout settingCopyright = ViewBindings.findChildViewById(rootView, id);
            if (settingCopyright == null) {
                break missingId;
            }

            id = R.id.setting_domain;
            RelativeLayout settingDomain = ViewBindings.findChildViewById(rootView, id);
            if (settingDomain == null) {
                break missingId;
            }

            id = R.id.setting_fontsize;
            RelativeLayout settingFontsize = ViewBindings.findChildViewById(rootView, id);
            if (settingFontsize == null) {
                break missingId;
            }

            id = R.id.setting_improve;
            RelativeLayout settingImprove = ViewBindings.findChildViewById(rootView, id);
            if (settingImprove == null) {
                break missingId;
            }

            id = R.id.setting_myspace_diffdegree;
            RelativeLayout settingMyspaceDiffdegree = ViewBindings.findChildViewById(rootView, id);
            if (settingMyspaceDiffdegree == null) {
                break missingId;
            }

            id = R.id.setting_nightmode;
            RelativeLayout settingNightmode = ViewBindings.findChildViewById(rootView, id);
            if (settingNightmode == null) {
                break missingId;
            }

            id = R.id.setting_permission;
            RelativeLayout settingPermission = ViewBindings.findChildViewById(rootView, id);
            if (settingPermission == null) {
                break missingId;
            }

            id = R.id.setting_phone;
            RelativeLayout settingPhone = ViewBindings.findChildViewById(rootView, id);
            if (settingPhone == null) {
                break missingId;
            }

            id = R.id.setting_protocol;
            RelativeLayout settingProtocol = ViewBindings.findChildViewById(rootView, id);
            if (settingProtocol == null) {
                break missingId;
            }

            id = R.id.setting_push;
            RelativeLayout settingPush = ViewBindings.findChildViewById(rootView, id);
            if (settingPush == null) {
                break missingId;
            }

            id = R.id.setting_recommend;
            RelativeLayout settingRecommend = ViewBindings.findChildViewById(rootView, id);
            if (settingRecommend == null) {
                break missingId;
            }

            id = R.id.setting_split;
            TextView settingSplit = ViewBindings.findChildViewById(rootView, id);
            if (settingSplit == null) {
                break missingId;
            }

            id = R.id.setting_title_language;
            RelativeLayout settingTitleLanguage = ViewBindings.findChildViewById(rootView, id);
            if (settingTitleLanguage == null) {
                break missingId;
            }

            id = R.id.setting_titlebar;
            // Taken as a plain View because it is only needed as the root for
            // TitlebarBinding.bind, whose result, not this view, is kept in the field.
            View settingTitlebar = ViewBindings.findChildViewById(rootView, id);
            if (settingTitlebar == null) {
                break missingId;
            }
            // Called as soon as the titlebar view is found, before the later lookups. Anything
            // TitlebarBinding.bind throws leaves this method directly, bypassing the missing-id
            // message built below.
            TitlebarBinding binding_settingTitlebar = TitlebarBinding.bind(settingTitlebar);

            id = R.id.setting_usage;
            RelativeLayout settingUsage = ViewBindings.findChildViewById(rootView, id);
            if (settingUsage == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextView textContent = ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.title_language_tv;
            TextView titleLanguageTv = ViewBindings.findChildViewById(rootView, id);
            if (titleLanguageTv == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast to RelativeLayout is the last
            // check, so a root of another type fails here with a ClassCastException after all
            // children were found.
            return new ActivitySettingBinding((RelativeLayout) rootView, agreeCheckbox,
                    blackSkinCheckbox, blackSkinText, blueSkinCheckbox, blueSkinText, diffText,
                    fontSizeTv, greenSkinCheckbox, greenSkinText, hvrdSize, languagemodeTv,
                    linearPush, nightmodeCheckbox, picSize, pushCheckbox, redSkinCheckbox,
                    redSkinText, settingAboutiyuba, settingAgree, settingApplanguage, settingAsync,
                    settingCancellation, settingClearhvrdcache, settingClearpiccache, settingCopyright,
                    settingDomain, settingFontsize, settingImprove, settingMyspaceDiffdegree,
                    settingNightmode, settingPermission, settingPhone, settingProtocol, settingPush,
                    settingRecommend, settingSplit, settingTitleLanguage, binding_settingTitlebar,
                    settingUsage, textContent, titleLanguageTv);
        }
        // getResourceName turns the numeric id kept in id back into its package:type/name form.
        // The local missingId can share its name with the label because Java keeps labels and
        // variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the layout lacks the push row, the message reads "Missing required view with
        // ID: com.zaldenix.headnews:id/setting_push".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
