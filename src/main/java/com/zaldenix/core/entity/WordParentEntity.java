package com.zaldenix.core.entity;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the word notebook: a word, which expands to show its pronunciation and definition.
 */
public class WordParentEntity implements ParentListItem {

    public WordCollect.Word word;
    private List<WordCollect.Word> childList;

    public WordParentEntity(WordCollect.Word word) {
        this.word = word;
        childList = new ArrayList<>();
        childList.add(word);
    }

    /**
     * One parent per word, in the order of the list.
     */
    public static ArrayList<WordParentEntity> generateWordParent(ArrayList<WordCollect.Word> words) {
        ArrayList<WordParentEntity> parents = new ArrayList<>();
        for (WordCollect.Word word : words) {
            parents.add(new WordParentEntity(word));
        }
        return parents;
    }

    @Override
    public List<WordCollect.Word> getChildItemList() {
        return childList;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }
}
