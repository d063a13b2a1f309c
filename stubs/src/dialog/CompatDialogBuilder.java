// Stand-in for a compat dialog library's builder, over AlertDialog.Builder.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.app.AlertDialog;
import android.widget.ProgressBar;

public class CompatDialogBuilder implements DialogInterface.OnClickListener {
	private final AlertDialog.Builder builder;
	private CompatDialog.ButtonCallback callback;
	private CompatDialog dialog;

	public CompatDialogBuilder(Context context) {
		// A message set now keeps the content view, so setContent can change it later.
		builder = new AlertDialog.Builder(context).setMessage("");
	}

	public CompatDialogBuilder title(int titleId) {
		builder.setTitle(titleId);
		return this;
	}

	public CompatDialogBuilder content(CharSequence content) {
		builder.setMessage(content);
		return this;
	}

	public CompatDialogBuilder progress() {
		builder.setView(new ProgressBar(builder.getContext()));
		return this;
	}

	public CompatDialogBuilder cancelable(boolean cancelable) {
		builder.setCancelable(cancelable);
		return this;
	}

	public CompatDialogBuilder positiveButton() {
		builder.setPositiveButton(android.R.string.ok, this);
		return this;
	}

	public CompatDialogBuilder negativeButton() {
		builder.setNegativeButton(android.R.string.cancel, null);
		return this;
	}

	public CompatDialogBuilder callback(CompatDialog.ButtonCallback callback) {
		this.callback = callback;
		return this;
	}

	public CompatDialog build() {
		dialog = new CompatDialog(builder.create());
		return dialog;
	}

	public void show() {
		build().show();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		if (callback != null) {
			callback.onPositive(dialog);
		}
	}
}
