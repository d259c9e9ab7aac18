/*
 * Holds user-facing Arabic message strings as non-final statics, so other code may reassign them.
 */
package iq.ixnolio.smartschools.extra;

public class Texts {

    public static String NO_CONNECTION = "لا يمكن الاتصال بشبكة الانترنت",
            RESPONSE_FAILED = "خطأ في تحميل البيانات",
            WRONG_CODE      = "الكود المدخل غير صحيح!",
            SHARE_TAIL      = "[تطبيق الحاج العراقي]";
}
