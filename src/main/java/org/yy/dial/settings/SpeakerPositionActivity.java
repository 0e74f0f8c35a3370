/*
 * Lets the user pick a speaker point on a pointer view, nudge it one unit at a time with four
 * buttons, and save it under speaker_position as an "x,y" string. positionX and positionY hold the
 * current choice and are shared by the view listener, the buttons, loading and confirm. Reset
 * stores an empty string, and both reset and confirm finish with RESULT_OK.
 */
package org.yy.dial.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import org.yy.dial.R;
import org.yy.dial.base.BaseActivity;

import unnamed.ActivitySpeakerPositionBinding;
import unnamed.PrefUtil;
import unnamed.ToastUtils;

public class SpeakerPositionActivity extends BaseActivity {

    public ActivitySpeakerPositionBinding binding;

    /**
     * -1 marks an unset coordinate; confirm refuses to save while either value is negative.
     */
    public int positionX = -1;
    public int positionY = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySpeakerPositionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.pointerView.setListener(new PointerView.OnPositionChangeListener() {
            @Override
            public void onPositionChange(int x, int y) {
                binding.xText.setText(String.valueOf(x));
                binding.yText.setText(String.valueOf(y));
                positionX = x;
                positionY = y;
            }
        });

        binding.moveRight.setOnClickListener(v -> movePosition(1, 0));
        binding.moveLeft.setOnClickListener(v -> movePosition(-1, 0));
        binding.moveDown.setOnClickListener(v -> movePosition(0, 1));
        binding.moveUp.setOnClickListener(v -> movePosition(0, -1));
        loadSavedPosition();

        binding.reset.setOnClickListener(v -> {
            // An empty value is read back by loadSavedPosition as no saved position.
            PrefUtil.putString("speaker_position", "");
            setResult(RESULT_OK);
            finish();
        });
        binding.confirm.setOnClickListener(v -> {
            if (positionX < 0 || positionY < 0) {
                ToastUtils.show(R.string.check_speaker_position_tip);
                return;
            }
            // For example, positionX 120 and positionY 340 are stored as "120,340".
            PrefUtil.putString("speaker_position", positionX + "," + positionY);
            setResult(RESULT_OK);
            finish();
        });
    }

    public final void loadSavedPosition() {
        String position = PrefUtil.getString("speaker_position");
        if (!TextUtils.isEmpty(position)) {
            try {
                // If the value has no comma or a part is not a number, this throws; the catch only
                // logs it, and the view is not moved.
                String[] xy = position.split(",");
                positionX = Integer.parseInt(xy[0]);
                positionY = Integer.parseInt(xy[1]);

                binding.pointerView.setPosition(positionX, positionY);
                binding.xText.setText(xy[0]);
                binding.yText.setText(xy[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void movePosition(int x, int y) {
        // An unset coordinate is first taken from the view, so a nudge starts where the pointer is
        // shown. For example, with positionX -1, the view at 50 and x of 1, the result is 51.
        if (positionX < 0) {
            positionX = binding.pointerView.getPositionX();
        }
        positionX += x;
        if (positionY < 0) {
            positionY = binding.pointerView.getPositionY();
        }
        positionY += y;
        binding.pointerView.setPosition(positionX, positionY);
        binding.xText.setText(String.valueOf(positionX));
        binding.yText.setText(String.valueOf(positionY));
    }
}
