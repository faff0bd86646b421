/*
 * Screen where the user types a feedback message and sends it. The send button trims the input and
 * shows a toast if nothing is left. Otherwise it hands the message and the result launcher to
 * FeedbackSender. When the launched activity returns, the result callback shows a response toast,
 * calls AppUtils.refresh and closes the screen.
 */
package com.welmero.instagrids.setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.welmero.instagrids.R;

import utils.AppUtils;
import common.FeedbackSender;

import databinding.FeedbackBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;
import kotlin.LazyKt;

import androidx.activity.result.ActivityResultLauncher;

public final class FeedbackActivity extends AppCompatActivity {
    /**
     * Inflation waits until the first getBinding call, which comes in onCreate, and that binding
     * is reused afterwards.
     */
    private final Lazy bindingLazy = LazyKt.lazy(() -> FeedbackBinding.inflate(getLayoutInflater()));
    private ActivityResultLauncher feedbackLauncher;

    public FeedbackActivity() {
        super();
        // Registered in the constructor because AndroidX requires result launchers to be
        // registered before the activity is created.
        this.feedbackLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onFeedbackResult(this, result));
    }

    private static final void sendFeedback(FeedbackActivity feedbackActivity, View view) {
        String text = String.valueOf(feedbackActivity.getBinding().messageInput.getText());
        // Strip leading and trailing characters up to and including the space
        int start = 0;
        int end = text.length() - 1;
        // Any char at or below ' ' counts as blank, including control characters. "  hi \n" ends
        // with start 2 and end 3, giving "hi". Empty or all-blank input leaves end below start,
        // and substring returns "".
        while (start <= end && text.charAt(start) <= ' ') {
            start++;
        }
        while (end >= start && text.charAt(end) <= ' ') {
            end--;
        }
        String message = text.substring(start, end + 1);
        if (message.length() <= 0) {
            Toast.makeText(feedbackActivity.getApplicationContext(), R.string.enter_valid_message, Toast.LENGTH_SHORT).show();
        } else {
            FeedbackSender.send(feedbackActivity, message, feedbackActivity.feedbackLauncher);
        }
    }

    private FeedbackBinding getBinding() {
        return (FeedbackBinding) this.bindingLazy.getValue();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            AppUtils.refresh();
            finish();
        }
        // Returns true for every item, so no menu item reaches the superclass handler.
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().getRoot());
        setSupportActionBar(getBinding().toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().messageInput.setFocusable(true);
        getBinding().messageInput.requestFocus();
        getBinding().sendButton.setOnClickListener(view -> sendFeedback(this, view));
    }

    private static final void onFeedbackResult(FeedbackActivity feedbackActivity, ActivityResult activityResult) {
        // Runs for any result code; the result itself is not inspected.
        Toast.makeText(feedbackActivity.getApplicationContext(), R.string.str_feedback_response, Toast.LENGTH_SHORT).show();
        AppUtils.refresh();
        feedbackActivity.finish();
    }
}
