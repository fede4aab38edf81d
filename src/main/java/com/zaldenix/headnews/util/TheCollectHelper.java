/*
 * Maps news articles to and from locally stored favorite records and writes those records through
 * the BasicFavorDBManager singleton. Records are keyed by the article's news id, a user id and the
 * fixed type "news". Adding sets flag to "1", cancelling sets it to "0", and both reset synflg to
 * "0" before the write. from(Article, String) builds a record with a full image URL and a collect
 * timestamp, and from(BasicFavorPart) rebuilds an Article and cuts the image URL back to the file
 * part.
 */
package com.zaldenix.headnews.util;

import com.zaldenix.configation.Constant;
import com.zaldenix.headnews.model.Article;
import com.zaldenix.module.favor.data.local.BasicFavorDBManager;
import com.zaldenix.module.favor.data.model.BasicFavorPart;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TheCollectHelper {

    /**
     * One shared formatter gives local time to the second for every record's collect time.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public static BasicFavorPart getCollectPart(Article article, String uid){
        String id = String.valueOf(article.getNewsId());
        // Returns whatever the manager finds for this id, user and "news" type; the result when
        // nothing matches depends on the manager.
        return BasicFavorDBManager.getInstance().queryBasicHDsFavorPart(id, uid, "news");
    }


    /**
     * Updates the record rather than deleting it, so the row stays in place with flag "0".
     */
    public static void cancel(BasicFavorPart part){
        part.setFlag("0");
        part.setSynflg("0");
        BasicFavorDBManager.getInstance().updateBasicHDsFavorPart(part);
    }

    /**
     * Unlike cancel, this writes through save rather than update.
     */
    public static void add(BasicFavorPart part){
        part.setFlag("1");
        part.setSynflg("0");
        BasicFavorDBManager.getInstance().saveBasicHDsFavorPart(part);
    }

    public static void add(String uid, Article article){
        BasicFavorPart part = from(article, uid);
        part.setFlag("1");
        part.setSynflg("0");
        BasicFavorDBManager.getInstance().saveBasicHDsFavorPart(part);
    }

    /**
     * All records are built first and passed to one batch insert, and an empty list still reaches
     * that call.
     */
    public static void add(String uid, List<Article> articles){
        List<BasicFavorPart> list = new ArrayList<>(articles.size());
        for (Article article : articles){
            BasicFavorPart part = from(article, uid);
            part.setFlag("1");
            part.setSynflg("0");
            list.add(part);
        }
        BasicFavorDBManager.getInstance().insertBasicHDsFavorPart(list);
    }

    /**
     * 生成本地数据库对象
     */
    public static BasicFavorPart from(Article article, String uid) {
        BasicFavorPart part = new BasicFavorPart();
        part.setId(article.getNewsId() + "");
        part.setUserId(uid);
        part.setType("news");
        part.setCategory(article.getCategory() + "");
        part.setCategoryName("");
        part.setCreateTime(article.getCreatTime());
        // Stores an absolute URL, and from(BasicFavorPart) strips this same prefix when reading it
        // back.
        part.setPic("http://cms." + Constant.ZALDENIX_CN + "cms/news/image/" + article.getPic());
        part.setTitleCn(article.getTitle_cn());
        part.setTitle(article.getTitle());
        // The description goes to other1 and the read count to other2, while other3 and
        // categoryName are left empty.
        part.setOther1(article.getDescCn());
        part.setOther2(article.getReadCount() + "");
        part.setOther3("");
        part.setCollectTime(SDF.format(new Date()));
        part.setSound(article.getSound() + "");
        part.setSource(article.getSource());
        return part;
    }

    public static Article from(BasicFavorPart part) {
        Article article = new Article();
        // The id, flag and category must be decimal integer strings, or parseInt throws
        // NumberFormatException; the id fills both newsId and topicId.
        article.setNewsId(Integer.parseInt(part.getId()));
        article.setTopicId(Integer.parseInt(part.getId()));
        article.setFlag(Integer.parseInt(part.getFlag()));
        article.setCategory(Integer.parseInt(part.getCategory()));
        article.setCreatTime(part.getCreateTime());
        article.setDescCn(part.getOther1());
        // getPic must be non-null here, or this call throws.
        if (part.getPic().startsWith("http://cms." + Constant.ZALDENIX_CN + "cms/news/image/")) {
            article.setPic(part.getPic().replace("http://cms." + Constant.ZALDENIX_CN + "cms/news/image/", ""));
        } else if (part.getPic().contains("cms/news/image/")) {
            String s2 = "cms/news/image/";
            article.setPic(part.getPic().substring(part.getPic().indexOf(s2) + s2.length()));

        } else {
            // Values without the marker, such as a bare "a.jpg", pass through unchanged.
            article.setPic(part.getPic());
        }
        article.setTitle(part.getTitle());
        article.setTitle_cn(part.getTitleCn());
        article.setSound(part.getSound());
        article.setSource(part.getSource());
        return article;
    }


}
