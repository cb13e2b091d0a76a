package pl.droidsonroids.gif;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int freezesAnimation = 2130969161;
        public static final int gifSource = 2130969187;
        public static final int isOpaque = 2130969266;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] GifTextureView = new int[]{R.attr.gifSource, R.attr.isOpaque};
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifView = new int[]{R.attr.freezesAnimation};
        public static final int GifView_freezesAnimation = 0;
    }
}
