/*
 * Shows a dialog with a text box where the user types a page number. OK parses the text and posts
 * the result on the shared view model's page event, while cancel only closes the dialog. The
 * keyboard is kept visible, and the text box takes focus once the dialog shows.
 */
package app.wallpaper;

import action.Action;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import kotlin.text.StringsKt;

public final class GoToPageAction implements Action {
    private final FragmentActivity activity;
    private final WallpaperViewModel viewModel;

    public GoToPageAction(FragmentActivity activity, WallpaperViewModel actionSharedViewModel) {
        this.activity = activity;
        this.viewModel = actionSharedViewModel;
    }

    /**
     * Uruchomienie akcji: Pokazanie dialogu do ustawienia aktualnego obrazka tapety
     */
    @Override
    public void execute() {
        View inflate = activity.getLayoutInflater().inflate(com.eltevel.appcore.R.layout.change_page_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        // Because the dialog is not cancelable, back or an outside tap will not dismiss it. Only
        // the two buttons close it.
        builder.setView(inflate).setCancelable(false);


        final EditText textBox = inflate.findViewById(com.eltevel.appcore.R.id.etb_page);

        TextView title = inflate.findViewById(com.eltevel.appcore.R.id.title);

        builder.setPositiveButton(android.R.string.ok, (dialogInterface, which) -> {
            // If the inflated layout has no such text box, OK posts nothing.
            if (textBox != null) {
                // toIntOrNull gives 12 for "12" but null for "abc" or empty text, and that null is
                // still posted to observers.
                Integer page = StringsKt.toIntOrNull(textBox.getText().toString());
                viewModel.getPageEvent().setValue(page);
            }
        });

        //ignoruj
        builder.setNegativeButton(com.eltevel.appcore.R.string.dialog_btn_cancel, (dialogInterface, which) -> {
        });



        if (title != null) {
            title.setText(com.eltevel.appcore.R.string.przejdz_do_tapety);
        }

        AlertDialog dialog = builder.create();

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(com.eltevel.appcore.R.drawable.category_backgound);
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }


        // Focus is requested only once the dialog is shown, when its views are attached to the
        // window.
        dialog.setOnShowListener((shownDialog) -> {
            textBox.requestFocus();
        });

        dialog.show();
    }
}
