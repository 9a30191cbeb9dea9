/*
 * Shows a one-screen cross-promotion described by a CrossPromoDialogInfo that the launching intent
 * carries, wrapped by Parceler, under the extra key info. Without an intent or that extra,
 * onCreate just finishes. Otherwise it fills the image, title, intro and button label from the
 * info's resource ids and records the promo as shown. The get handler opens the market URI and
 * closes the screen, and the dismiss handler records the promo as shown again before closing.
 */
package com.jalsavel.skyatdawnlw.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalsavel.lib.textual.R;
import com.jalsavel.skyatdawnlw.common.util.IntentHelper;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class CrossPromoActivity extends Activity {

    @Parcel
    public static final class CrossPromoDialogInfo {
        /**
         * Fields are package-private and non-final so the Parcelable wrapper in this package can
         * read them directly; the four Res fields hold resource ids.
         */
        String marketUri;
        int promoTitleRes;
        int promoIntroRes;
        int promoActionRes;
        int promoImageRes;
        String markShownValue;

        public CrossPromoDialogInfo(String marketUri, int promoTitleRes, int promoIntroRes,
                int promoActionRes, int promoImageRes, String markShownValue) {
            this.marketUri = marketUri;
            this.promoTitleRes = promoTitleRes;
            this.promoIntroRes = promoIntroRes;
            this.promoActionRes = promoActionRes;
            this.promoImageRes = promoImageRes;
            this.markShownValue = markShownValue;
        }
    }

    private CrossPromoDialogInfo info;

    private void markPromoShown() {
        // A null markShownValue skips recording; the same string is passed as both arguments.
        if (info.markShownValue != null) {
            IntentHelper.markShown(this, info.markShownValue, info.markShownValue);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            Parcelable wrappedInfo = intent.getParcelableExtra("info");
            if (wrappedInfo != null) {
                // Parcels.unwrap returns the CrossPromoDialogInfo held by the wrapper.
                info = Parcels.unwrap(wrappedInfo);

                getWindow().setFormat(PixelFormat.RGBA_8888);
                setContentView(R.layout.cross_promo);

                ((ImageButton) findViewById(R.id.nightsky_promo))
                        .setImageResource(info.promoImageRes);

                ((TextView) findViewById(R.id.promo_title)).setText(info.promoTitleRes);
                ((TextView) findViewById(R.id.promo_intro)).setText(info.promoIntroRes);
                ((Button) findViewById(R.id.get_promo)).setText(info.promoActionRes);

                // The promo is recorded as shown as soon as the screen appears, not only when it
                // is dismissed.
                markPromoShown();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * The public (View) signature is the form an android:onClick layout handler needs. With a null
     * marketUri the click does nothing and the screen stays open.
     */
    public void onGetPromoClicked(View view) {
        if (info.marketUri != null) {
            IntentHelper.openMarket(this, info.marketUri);
            finish();
        }
    }

    /**
     * Records the promo as shown a second time, with the same value as in onCreate, then closes.
     */
    public void onNoPromoClicked(View view) {
        markPromoShown();
        finish();
    }

}
