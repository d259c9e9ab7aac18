package iq.ixnolio.smartschools.customs.model;

/**
 * One account (person) that is logged in on this device, as listed in the account chooser of
 * the side menu. Opening it starts the main screen of its type with its scId and personId.
 */
public class OpenedAccount {

    private final Long personId;
    private final String scId;
    private final String name;
    private final Integer type;
    private final String imageUrl;
    private final Boolean active;
    private final Integer gender;

    public OpenedAccount(Long personId, String scId, String name, Integer type, String imageUrl,
                         Boolean active, Integer gender) {
        this.personId = personId;
        this.scId = scId;
        this.name = name;
        this.type = type;
        this.imageUrl = imageUrl;
        this.active = active;
        this.gender = gender;
    }

    public Long getPersonId() {
        return personId;
    }

    public String getScId() {
        return scId;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type == null ? 0 : type;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
