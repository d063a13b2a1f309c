// Stand-in for a compat dialog library's dialog: an AlertDialog made by CompatDialogBuilder.
package dialog;

import android.app.AlertDialog;

public class CompatDialog {
	/** Told when the positive button is tapped. */
	public abstract static class ButtonCallback {
		public abstract void onPositive(CompatDialog dialog);
	}

	final AlertDialog dialog;

	CompatDialog(AlertDialog dialog) {
		this.dialog = dialog;
	}

	public void setContent(int contentId) {
		setContent(dialog.getContext().getText(contentId));
	}

	public void setContent(CharSequence content) {
		dialog.setMessage(content);
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}
