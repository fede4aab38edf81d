/*
 * Empty implementation of WordAnswerContract.WordAnswerModel that adds no behaviour.
 */
package com.zaldenix.headnews.mvp.model;

import com.zaldenix.headnews.mvp.view.WordAnswerContract;

public class WordAnswerModel implements WordAnswerContract.WordAnswerModel {
}
