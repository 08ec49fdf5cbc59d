/*
 * Static wrappers around single Android platform calls, plus a bridge from an Executor to a
 * coroutine dispatcher. The wrapped calls cover job scheduling options, monospace spans,
 * precomputed text params, text classification requests and activity option bundles. Each method
 * forwards its arguments to one platform or library call and returns the result.
 */
package app.core;

import android.app.ActivityOptions;
import android.app.job.JobInfo;
import android.graphics.Typeface;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.textclassifier.TextClassification;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public abstract class PlatformCompat {
	public static void setImportantWhileForeground(JobInfo.Builder builder) {
		builder.setImportantWhileForeground(true);
	}

	public static TypefaceSpan createMonospaceSpan() {
		return new TypefaceSpan(Typeface.MONOSPACE);
	}

	public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
		builder.setRequiredNetwork(request);
	}

	public static PrecomputedText.Params.Builder newParamsBuilder(TextPaint paint) {
		return new PrecomputedText.Params.Builder(paint);
	}

	public static PrecomputedText.Params buildParams(PrecomputedText.Params.Builder builder) {
		return builder.build();
	}

	/**
	 * Mind the argument order: end comes first here, but the request covers the text from index 0
	 * to end.
	 */
	public static TextClassification.Request.Builder newClassificationRequestBuilder(int end, CharSequence text) {
		return new TextClassification.Request.Builder(text, 0, end);
	}

	public static Bundle optionsBundle(ActivityOptions options) {
		return options.toBundle();
	}

	// Runs coroutines on the executor.
	public static CoroutineDispatcher executorContext(Executor executor) {
		return ExecutorsKt.from(executor);
	}
}
