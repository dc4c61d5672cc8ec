// Stand-in for Toasty (com.github.GrenderG:Toasty, package es.dmoral.toasty), which no registry here
// serves. It has only the members the app calls: the global look set through Toasty.Config.
package es.dmoral.toasty;

import android.graphics.Typeface;

public class Toasty {
    static boolean tintIcon = true;
    static Typeface currentTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    static int textSize = 16; // sp

    private Toasty() {
    }

    /**
     * Collects settings and, on apply(), makes them the ones every later toast uses.
     */
    public static class Config {
        private boolean tintIcon = Toasty.tintIcon;
        private Typeface typeface = Toasty.currentTypeface;
        private int textSize = Toasty.textSize;

        private Config() {
        }

        public static Config getInstance() {
            return new Config();
        }

        public Config tintIcon(boolean tintIcon) {
            this.tintIcon = tintIcon;
            return this;
        }

        public Config setToastTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Config setTextSize(int sizeInSp) {
            this.textSize = sizeInSp;
            return this;
        }

        public void apply() {
            Toasty.tintIcon = tintIcon;
            Toasty.currentTypeface = typeface;
            Toasty.textSize = textSize;
        }
    }
}
