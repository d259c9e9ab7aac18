/*
 * Lists the kinds of lecture page, each with a numeric id, a drawable icon, an Arabic display
 * title and an interactive flag, and derives from the id whether the kind is enabled. forKey maps
 * a stored name string back to a constant, and the ID_ constants repeat the same ids as plain
 * ints.
 */
package iq.ixnolio.smartschools.model;

import iq.ixnolio.smartschools.R;

public enum LecturePageType {
    /**
     * Entries without a fourth argument go through the three-argument constructor and are
     * non-interactive; ids run 1 to 15 in declaration order and equal the ID_ constants below.
     */
    SLIDE(1,R.drawable.te_ic_lecture_page_slide,"صفحة مرنة"),
    LINK(2,R.drawable.te_ic_lecture_page_link,"رابط ويب"),
    YOUTUBE(3,R.drawable.te_ic_lecture_page_youtube,"يوتويب"),
    IMAGE360(4,R.drawable.te_ic_lecture_page_image360,"بانوراما"),
    PDF(5,R.drawable.te_ic_lecture_page_pdf,"PDF"),
    AUDIO(6,R.drawable.te_ic_lecture_page_audio,"مقطع صوت"),
    VIDEO(7,R.drawable.te_ic_lecture_page_video,"مقطع فديو"),
    SINGLE_CHOICE(8,R.drawable.te_ic_lecture_page_single_choice, "سؤال خيار واحد",true),
    MULTI_CHOICE(9,R.drawable.te_ic_lecture_page_multi_choice, "سؤال خيارات متعددة",true),
    TEXT_QUESTION(10,R.drawable.te_ic_lecture_page_text_question, "سؤال نص",true),
    BLANKS(11,R.drawable.te_ic_lecture_page_blanks, "سؤال فراغات",true),
    CONNECT(12,R.drawable.te_ic_lecture_page_connect, "اوصل",true),
    DRAW(13,R.drawable.te_ic_lecture_page_draw, "رسم",true),
    DISCUSS(14,R.drawable.te_ic_lecture_page_discuss, "نقاش",true),
    POLL(15,R.drawable.te_ic_lecture_page_poll, "استبيان",true);
    private final int id;
    private final int icon;
    private final String title;
    private final boolean interactive;
    private final boolean enabled;

    /**
     * ID_BLANKS is a compile-time constant, so the constructor can read it even though it is
     * declared after the entries. For example, TEXT_QUESTION with id 10 gives 10 < 11 and is
     * enabled, while BLANKS with id 11 is not.
     */
    LecturePageType(int id, int icon, String title, boolean interactive) {
        this.id = id;
        this.icon = icon;
        this.title = title;
        this.interactive = interactive;
        // types from BLANKS onward are disabled
        enabled = id<ID_BLANKS;
    }

    LecturePageType(int id, int icon, String title) {
        this(id,icon, title, false);
    }

    public int getId() {
        return id;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Int copies of the entry ids for use where a constant int is needed; each must stay equal to
     * the id passed to its entry above.
     */
    public static final int ID_SLIDE = 1,
            ID_LINK = 2,
            ID_YOUTUBE = 3,
            ID_360 = 4,
            ID_PDF = 5,
            ID_AUDIO = 6,
            ID_VIDEO = 7,
            ID_SINGLE_CHOICE = 8,
            ID_MULTI_CHOICE = 9,
            ID_TEXT_QUESTION = 10,
            ID_BLANKS = 11,
            ID_CONNECT = 12,
            ID_DRAW = 13,
            ID_DISCUSS = 14,
            ID_POLL = 15;
    /**
     * Matches the exact, case-sensitive constant name, the same strings valueOf accepts. Any other
     * string throws RuntimeException, and a null content throws NullPointerException from the
     * string switch.
     */
    public static LecturePageType forKey(String content) {
        switch (content){
            case "SLIDE":
                return SLIDE;
            case "LINK":
                return LINK;
            case "YOUTUBE":
                return YOUTUBE;
            case "IMAGE360":
                return IMAGE360;
            case "PDF":
                return PDF;
            case "AUDIO":
                return AUDIO;
            case "VIDEO":
                return VIDEO;
            case "SINGLE_CHOICE":
                return SINGLE_CHOICE;
            case "MULTI_CHOICE":
                return MULTI_CHOICE;
            case "TEXT_QUESTION":
                return TEXT_QUESTION;
            case "BLANKS":
                return BLANKS;
            case "CONNECT":
                return CONNECT;
            case "DRAW":
                return DRAW;
            case "DISCUSS":
                return DISCUSS;
            case "POLL":
                return POLL;
            default:
                throw new RuntimeException("No such type mate");
        }
    }
}
