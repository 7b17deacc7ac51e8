package org.beldeto.fboy.promo;

import android.content.Context;
import android.view.View;

/**
 * Banner ad units.
 */
public class BannerAds {

    public abstract static class BannerUnit extends AdUnit {
        protected Context context;
        /**
         * Handed in by the unit's owner. Until then a click processes nothing.
         */
        public Processor clickProcessor = new Processor() {
            @Override
            public void process(AdUnit unit) {
            }
        };

        public BannerUnit(Context context) {
            this.context = context;
        }

        public abstract View createView();

        public void pause() {
        }

        public void resume() {
        }
    }
}
