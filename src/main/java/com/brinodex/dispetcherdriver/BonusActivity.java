/*
 * Fills the bonus views from the intent, then replaces them when getReferralBonus answers. Sharing
 * is a tap-driven request whose reply map goes to ApplicationGlobals for the SMS. The seen-mark is
 * a fire-and-forget Rx call that is disposed with the screen.
 */
package com.brinodex.dispetcherdriver;

import android.os.Bundle;
import android.os.Message;

import com.brinodex.dispetcherdriver.BackendInteraction.APIUtils;
import com.brinodex.dispetcherdriver.BackendInteraction.CompletionHandler;
import com.brinodex.dispetcherdriver.BackendInteraction.InsecureServerRequestManager;
import com.brinodex.dispetcherdriver.BackendInteraction.RequestCallback;
import com.brinodex.dispetcherdriver.Utils.UserInfo;
import com.brinodex.dispetcherdriver.databinding.ActivityReferralBonusBinding;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * "Invite a driver": shows the bonus earned for each driver who joins by the driver's invitation
 * ("bonusSize" extra, refreshed from getReferralBonus) and shares the invitation text from
 * getShareMessage in an SMS. Opening the screen marks the referral offer as seen.
 */
public class BonusActivity extends AbstractBaseActivity {

    private ActivityReferralBonusBinding binding;
    /**
     * Holds only the seen-mark subscription; onDestroy clears it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReferralBonusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ApplicationGlobals.getInstance().setCurrentContext(this);

        // A missing extra reads as 0, so the screen first shows a zero price until the server
        // reply arrives.
        showBonus(getIntent().getIntExtra("bonusSize", 0));

        binding.closeReferralBonusButton.setOnClickListener(view -> supportFinishAfterTransition());
        binding.share.setOnClickListener(view -> {
            // Disabled while the request is pending so that repeated taps don't start several
            // requests; each of the three callbacks turns it back on.
            binding.share.setEnabled(false);
            InsecureServerRequestManager.getInstance().getShareMessage(new CompletionHandler(new RequestCallback() {
                @Override
                public void completionHandlerSucceeded(Message msg) {
                    binding.share.setEnabled(true);
                    ApplicationGlobals.getInstance().getShareMessageCompletion((Map) msg.obj);
                }

                @Override
                public void completionHandlerFailed(Message msg, int error) {
                    binding.share.setEnabled(true);
                    AlertDialogManager.getInstance().showAlertForErrorCode(BonusActivity.this, error);
                }

                @Override
                public void completionHandlerWarning(Message msg, int error) {
                    // A warning only restores the button and shows no alert, unlike a failure.
                    binding.share.setEnabled(true);
                }
            }));
        });

        // The bonus of {"data":{"bonus":N}} replaces the one the profile passed in.
        InsecureServerRequestManager.getInstance().getReferralBonus(new CompletionHandler(new RequestCallback() {
            @Override
            public void completionHandlerSucceeded(Message msg) {
                Object data = ((Map) msg.obj).get("data");
                // Any other reply shape, or a bonus that is not a number, leaves the shown value
                // as it was; a Number such as 150.0 becomes 150, and 250.7 is cut down to 250.
                if (data instanceof Map && ((Map) data).get("bonus") instanceof Number) {
                    showBonus(((Number) ((Map) data).get("bonus")).intValue());
                }
            }

            // Failures and warnings are ignored here, so the value passed in by the profile stays
            // on screen.
            @Override
            public void completionHandlerFailed(Message msg, int error) {
            }

            @Override
            public void completionHandlerWarning(Message msg, int error) {
            }
        }));

        // Both handlers are empty; giving an error handler keeps a failed call from being reported
        // to RxJava's global error handler.
        compositeDisposable.add(APIUtils.INSTANCE.getAPIService(true).referralBonusViewSeen()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> { }, error -> { }));
    }

    /**
     * The one formatted string, in the driver's currency, goes into all four price views so that
     * they always agree.
     */
    private void showBonus(int bonus) {
        String price = ApplicationGlobals.formatPrice((double) bonus, UserInfo.INSTANCE.getCurrency());
        binding.bonusValue.setText(price);
        binding.humanLeftPrice.setText(price);
        binding.humanCenterPrice.setText(price);
        binding.humanRightPrice.setText(price);
    }

    @Override
    protected void onDestroy() {
        // Disposes the seen-mark call if it is still running.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
