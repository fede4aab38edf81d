package com.zaldenix.core.event;

/**
 * Asks the main screen to open the word search for a word.
 */
public class WordSearchEvent {
    public String word;

    public WordSearchEvent(String word) {
        this.word = word;
    }
}
