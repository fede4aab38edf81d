package personal.iyuba.personalhomelibrary.ui.video.list;

import com.zaldenix.headlinelibrary.ui.title.PopMenuTitleFragment;

/**
 * A paged list of the videos of one type.
 */
public class VideoListFragment extends PopMenuTitleFragment {

    public static VideoListFragment newInstance(String type) {
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(PopMenuTitleFragment.buildArguments(10, new String[]{type}, 0, true));
        return fragment;
    }
}
