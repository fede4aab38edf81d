package com.zaldenix.core.entity;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One example sentence of a word: its number, the English sentence and its translation.
 * Read from the <sent> elements of the word look-up reply and from the built-in dictionary.
 */
@Root(name = "sent", strict = false)
public class ExampleSentence implements Serializable {
    @Element(required = false)
    public int number;
    @Element(required = false)
    public String orig;
    @Element(required = false)
    public String trans;

    /**
     * "number. orig<br/>trans", the same form the word page builds for its examples.
     */
    @Override
    public String toString() {
        return number + ". " + orig + "<br/>" + trans;
    }
}
