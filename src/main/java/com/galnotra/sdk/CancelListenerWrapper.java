/*
 * Runs when the dialog is cancelled. It first lets the dialog forward a back press to its activity
 * if that is enabled, then calls the wrapped listener when one was given.
 */
package com.galnotra.sdk;

import android.content.DialogInterface;

final class CancelListenerWrapper implements DialogInterface.OnCancelListener
{
	final BaseDialog dialog;
	final DialogInterface.OnCancelListener cancelListener;

	CancelListenerWrapper(BaseDialog dialog, DialogInterface.OnCancelListener cancelListener)
	{
		this.dialog = dialog;
		this.cancelListener = cancelListener;
	}

	@Override
	public final void onCancel(DialogInterface d)
	{
		dialog.handleBackPress();

		if (cancelListener != null)
		{
			cancelListener.onCancel(d);
		}
	}
}
