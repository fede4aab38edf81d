package personal.iyuba.personalhomelibrary.event;

import com.zaldenix.headlinelibrary.data.model.Headline;

/**
 * Posted when an item in the personal home is tapped: a news article (headline.id) or an
 * audio/video item (voa).
 */
public class ArtDataSkipEvent {
    public String type;
    public Headline headline;
    public Voa voa;

    public ArtDataSkipEvent(String type, Headline headline, Voa voa) {
        this.type = type;
        this.headline = headline;
        this.voa = voa;
    }

    public static class Voa {
        public int voaid;
        public String categoryString = "";
        public String title = "";
        public String title_cn = "";
        public String pic = "";
        public String sound = "";
    }
}
