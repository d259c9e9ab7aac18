/*
 * Pairs an uploadable item with a float upload progress value.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.model.UploadableItem

class NotificationImageUploadEvent(val uploadableItem: UploadableItem, val progress: Float)
