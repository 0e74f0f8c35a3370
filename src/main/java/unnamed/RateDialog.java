/*
 * Shows the rate_dialog layout. Its rate button calls EventTracker.openWechat with a fixed string
 * and then dismisses the dialog. The binding is taken from the layout_bg view, so setContentView
 * has to run before bind.
 */
package unnamed;

import org.yy.dial.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class RateDialog extends Dialog {
    public RateDialogBinding binding;

    public RateDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rate_dialog);
        binding = RateDialogBinding.bind(findViewById(R.id.layout_bg));

        binding.btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker.openWechat(getContext(), "yy_good_one");
                dismiss();
            }
        });
    }
}
