/*
 * Ties a SpeechRecognizer's lifetime to the dialog's visibility. onStart begins listening, onStop
 * cancels and destroys the recognizer, and the retry button calls startListening, which recreates
 * the recognizer if it is gone. Recognition callbacks update the status and result text. A
 * non-empty final result is broadcast and closes the dialog; an empty one takes the same path as
 * an error.
 */
package com.ixmetra.saturn.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixmetra.saturn.R;

import java.util.ArrayList;

/**
 * Speech input for one field of a web form. It listens with the platform's speech recognizer,
 * shows what it hears, and on the final result broadcasts the text (action ACTION_FIRST_IMPRESSION,
 * extras PARAM_XUNFEI_TEXT and ELEMENTID, to this app only) and closes; the web screens put it
 * into the page's element. On an error the user can speak again or cancel.
 */
public class XunfeiDialog extends Dialog implements View.OnClickListener {

    /**
     * A receiver has to use these same strings for the action and the extras to read the result.
     */
    public static final String ACTION_FIRST_IMPRESSION = "ACTION_FIRST_IMPRESSION";
    public static final String PARAM_XUNFEI_TEXT = "PARAM_XUNFEI_TEXT";
    public static final String PARAM_ELEMENTID = "ELEMENTID";

    private final Activity mActivity;
    private final String mElementId;
    /**
     * Null until startListening runs with recognition available, and null again after
     * releaseRecognizer.
     */
    private SpeechRecognizer mSpeechRecognizer;
    private TextView mTvStatus;
    private TextView mTvResult;
    private View mBtnRetry;

    public XunfeiDialog(Activity activity, String elementId) {
        super(activity, R.style.dialog_default_style);
        mActivity = activity;
        mElementId = elementId;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_xunfei);
        mTvStatus = (TextView) findViewById(R.id.tv_xunfei_status);
        mTvResult = (TextView) findViewById(R.id.tv_xunfei_result);
        mBtnRetry = findViewById(R.id.btn_xunfei_retry);
        findViewById(R.id.btn_xunfei_cancel).setOnClickListener(this);
        mBtnRetry.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listening starts again each time the dialog becomes visible, because onStop has
        // destroyed the recognizer.
        startListening();
    }

    @Override
    protected void onStop() {
        // Releasing here means that no recognition keeps running and no callbacks keep arriving
        // once the dialog stops.
        releaseRecognizer();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_xunfei_cancel) {
            dismiss();
        } else if (v.getId() == R.id.btn_xunfei_retry) {
            startListening();
        }
    }

    private void startListening() {
        // Each attempt starts clean: the retry button is hidden and old text is cleared, so words
        // from a failed attempt do not linger.
        mBtnRetry.setVisibility(View.GONE);
        mTvResult.setText("");
        // With no recognition service on the device, the status says so and retry stays hidden,
        // leaving only cancel.
        if (!SpeechRecognizer.isRecognitionAvailable(mActivity)) {
            mTvStatus.setText(R.string.xunfei_unavailable);
            return;
        }
        // Created once and reused across retries until onStop releases it.
        if (mSpeechRecognizer == null) {
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(mActivity);
            mSpeechRecognizer.setRecognitionListener(mRecognitionListener);
        }
        mTvStatus.setText(R.string.xunfei_listening);
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // The language is fixed to Mandarin Chinese, whatever the device locale. Partial results
        // feed onPartialResults.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "zh-CN");
        intent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, true);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, mActivity.getPackageName());
        mSpeechRecognizer.startListening(intent);
    }

    private void releaseRecognizer() {
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.cancel();
            mSpeechRecognizer.destroy();
            mSpeechRecognizer = null;
        }
    }

    /**
     * Takes the top candidate. A null bundle, a missing list or an empty list all give null, which
     * onResults treats as no match.
     */
    private static String firstResult(Bundle results) {
        if (results == null) {
            return null;
        }
        ArrayList<String> list = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * Hands the text to the web screen that opened this dialog.
     */
    private void sendResult(String text) {
        Intent intent = new Intent(ACTION_FIRST_IMPRESSION);
        intent.putExtra(PARAM_XUNFEI_TEXT, text);
        intent.putExtra(PARAM_ELEMENTID, mElementId);
        intent.setPackage(mActivity.getPackageName());
        mActivity.sendBroadcast(intent);
    }

    private final RecognitionListener mRecognitionListener = new RecognitionListener() {
        @Override
        public void onReadyForSpeech(Bundle params) {
            mTvStatus.setText(R.string.xunfei_listening);
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            mTvStatus.setText(R.string.xunfei_recognizing);
        }

        @Override
        public void onError(int error) {
            mTvStatus.setText(R.string.xunfei_error);
            mBtnRetry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onResults(Bundle results) {
            String text = firstResult(results);
            if (TextUtils.isEmpty(text)) {
                // Reuses the error path to show the error status and the retry button; onError
                // does not read the code it is given.
                onError(SpeechRecognizer.ERROR_NO_MATCH);
                return;
            }
            mTvResult.setText(text);
            sendResult(text);
            // The text is broadcast before dismiss. Dismissing stops the dialog, and onStop then
            // releases the recognizer.
            dismiss();
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
            String text = firstResult(partialResults);
            // Empty interim results are skipped so they do not wipe the words already shown.
            if (!TextUtils.isEmpty(text)) {
                mTvResult.setText(text);
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    };
}
