/*
 * Carries an evaluation result as one text string that can be written to a Parcel and rebuilt from
 * one.
 */
package com.zaldenix.headnews.util.iflytek;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluatorResult implements Parcelable {//评测结果
    /**
     * Each Creator override delegates to the helper method above it, so rebuilding from a Parcel
     * goes through the private constructor.
     */
    public static final Parcelable.Creator<EvaluatorResult> CREATOR
            = new Parcelable.Creator<EvaluatorResult>() {
        public EvaluatorResult createFromParcelData(Parcel inStream) {
            return new EvaluatorResult(inStream);
        }

        public EvaluatorResult[] newArrayOfSize(int Size) {
            return new EvaluatorResult[Size];
        }

        @Override
        public EvaluatorResult createFromParcel(Parcel source) {
            return createFromParcelData(source);
        }

        @Override
        public EvaluatorResult[] newArray(int size) {
            return newArrayOfSize(size);
        }
    };
    private String text = "";

    /**
     * Reads the single string that writeToParcel writes, so both methods must keep the same field
     * order.
     */
    private EvaluatorResult(Parcel source) {
        text = source.readString();
    }

    /**
     * A null argument leaves text as the empty string, so an object built by this constructor
     * never returns null from getResultString.
     */
    public EvaluatorResult(String evl) {
        if (null != evl) {
            text = evl;
        }
    }

    public String getResultString() {
        return text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel outStream, int flags) {
        outStream.writeString(text);
    }

}
