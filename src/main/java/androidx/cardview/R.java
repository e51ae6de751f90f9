package androidx.cardview;

/**
 * Wrapper class for the resources needed by CardView.
 */
public final class R {

    private R() { }

    public static final class attr {

        public static final int cardBackgroundColor = 2130903188;

        public static final int cardCornerRadius = 2130903189;

        public static final int cardElevation = 2130903190;

        public static final int cardMaxElevation = 2130903193;

        public static final int cardPreventCornerOverlap = 2130903194;

        public static final int cardUseCompatPadding = 2130903197;

        public static final int cardViewStyle = 2130903198;

        public static final int contentPadding = 2130903294;

        public static final int contentPaddingBottom = 2130903295;

        public static final int contentPaddingLeft = 2130903297;

        public static final int contentPaddingRight = 2130903298;

        public static final int contentPaddingTop = 2130903300;

        private attr() {}
    }

    public static final class color {

        public static final int cardview_dark_background = 2131034180;

        public static final int cardview_light_background = 2131034181;

        public static final int cardview_shadow_end_color = 2131034182;

        public static final int cardview_shadow_start_color = 2131034183;

        private color() {}
    }

    public static final class dimen {

        public static final int cardview_compat_inset_shadow = 2131099759;

        public static final int cardview_default_elevation = 2131099760;

        public static final int cardview_default_radius = 2131099761;

        private dimen() {}
    }

    public static final class style {

        public static final int Base_CardView = 2131886099;

        public static final int CardView = 2131886360;

        public static final int CardView_Dark = 2131886361;

        public static final int CardView_Light = 2131886362;

        private style() {}
    }

    public static final class styleable {

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

        /**
         * @attr ref androidx.cardview.R.styleable#CardView_android_minHeight
         * @attr ref androidx.cardview.R.styleable#CardView_android_minWidth
         * @attr ref androidx.cardview.R.styleable#CardView_cardBackgroundColor
         * @attr ref androidx.cardview.R.styleable#CardView_cardCornerRadius
         * @attr ref androidx.cardview.R.styleable#CardView_cardElevation
         * @attr ref androidx.cardview.R.styleable#CardView_cardMaxElevation
         * @attr ref androidx.cardview.R.styleable#CardView_cardPreventCornerOverlap
         * @attr ref androidx.cardview.R.styleable#CardView_cardUseCompatPadding
         * @attr ref androidx.cardview.R.styleable#CardView_contentPadding
         * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingBottom
         * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingLeft
         * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingRight
         * @attr ref androidx.cardview.R.styleable#CardView_contentPaddingTop
         */
        public static final int[] CardView = {
            16843071, 16843072, 2130903188, 2130903189,
            2130903190, 2130903193, 2130903194, 2130903197,
            2130903294, 2130903295, 2130903297, 2130903298,
            2130903300
        };

        private styleable() {}
    }
}
