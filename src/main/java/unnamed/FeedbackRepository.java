/*
 * Sends a Feedback record through the FeedbackApi Retrofit service obtained from the shared
 * ApiRetrofit instance, and shows a toast when the server answers with success.
 */
package unnamed;

import org.yy.dial.base.api.ApiRetrofit;
import org.yy.dial.base.api.BaseRepository;
import org.yy.dial.base.api.BaseResponse;
import org.yy.dial.base.api.BaseSubscriber;
import org.yy.dial.fb.api.FeedbackApi;
import org.yy.dial.fb.api.bean.Feedback;
import org.yy.dial.R;

/**
 * 反馈提交
 *
 */
public class FeedbackRepository extends BaseRepository {

    public void submitFeedback(Feedback feedback) {
        // The request and its subscriber are both passed to BaseRepository.addSubscription.
        // onSuccess shows the feedback_success string, and onError does nothing, so the user sees
        // no message on failure.
        addSubscription(ApiRetrofit.getInstance()
                .getApi(FeedbackApi.class)
                .feedback(feedback),
                new BaseSubscriber<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        ToastUtils.show(R.string.feedback_success);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // failures are ignored
                    }
                });
    }
}
