// Stand-in for the Baidu OCR SDK's recognized text field; toString() gives the text.
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    @Override
    public String toString() {
        return words;
    }
}
