// Stand-in for QRGenerator's QRGContents (androidmads.library.qrgenearator, unserved): the content type names.
package androidmads.library.qrgenearator;

public final class QRGContents {

    public static final class Type {
        /** Plain text, encoded as given. */
        public static final String TEXT = "TEXT_TYPE";

        private Type() {
        }
    }

    private QRGContents() {
    }
}
