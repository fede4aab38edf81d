/*
 * Binds a paged word list whose root is response through Simple XML: seven paging numbers plus
 * every row element gathered into wordList as a Word. Each Word can also take a list of
 * ExampleSentence objects, which setSentences turns into one joined string, and equality of Words
 * rests on the word and its user.
 */
package com.zaldenix.core.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "response", strict = false)
public class WordCollect {
	/**
	 * An absent paging element leaves its int at 0.
	 */
	@Element(required = false)
	public int counts;
	@Element(required = false)
	public int pageNumber;
	@Element(required = false)
	public int totalPage;
	@Element(required = false)
	public int firstPage;
	@Element(required = false)
	public int prevPage;
	@Element(required = false)
	public int nextPage;
	@Element(required = false)
	public int lastPage;
	/**
	 * With required = false, a response with no row element still parses. Inline means the rows
	 * sit directly under response, with no wrapper.
	 */
	@ElementList(inline = true, entry = "row", required = false)
	public ArrayList<Word> wordList = new ArrayList<>();

	public static class Word implements Serializable {
		public String user;
		public String createDate;
		public String Word;
		public String Pron;
		public String Audio;
		public String Def;
		public String exampleSentence;
		public String isdelete;
		public String viewCount;

		public ArrayList<ExampleSentence> sentences;
		private int answer_status;

		public int getAnswer_status() {
			return answer_status;
		}

		public void setAnswer_status(int answer_status) {
			this.answer_status = answer_status;
		}

		public ArrayList<ExampleSentence> getSentences() {
			return sentences;
		}

		/**
		 * Besides storing the list, rebuilds exampleSentence by appending each sentence's toString
		 * followed by <br/>; for two sentences A and B it becomes A<br/>B<br/>, and an empty list
		 * gives an empty string.
		 */
		public void setSentences(ArrayList<ExampleSentence> sentences) {
			this.sentences = sentences;
			StringBuffer sb = new StringBuffer();
			for (ExampleSentence es : sentences) {
				sb.append(es.toString()).append("<br/>");
			}
			this.exampleSentence = sb.toString();
		}

		@Override
		public String toString() {
			return "Word{" +
					"user='" + user + '\'' +
					", createDate='" + createDate + '\'' +
					", Word='" + Word + '\'' +
					", Pron='" + Pron + '\'' +
					", Audio='" + Audio + '\'' +
					", Def='" + Def + '\'' +
					", sentences=" + exampleSentence +
					", isdelete=" + isdelete +
					'}';
		}

		@Override
		public boolean equals(Object object) {
			if (object == null || Word == null) {
				return false;
			}
			Word other = (Word) object;
			return Word.equals(other.Word) && user.equals(other.user);
		}

		/**
		 * Mixes the same two fields equals compares, treating null as 0; with Word null the hash
		 * is just the user's hash.
		 */
		@Override
		public int hashCode() {
			int result = Word == null ? 0 : Word.hashCode();
			return 31 * result + (user == null ? 0 : user.hashCode());
		}
	}
}
