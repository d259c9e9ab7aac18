/*
 * Wraps a nullable MessageSendResponse for delivery to listeners.
 */
package iq.ixnolio.smartschools.student.extra

import iq.ixnolio.smartschools.student.response.MessageSendResponse

class MessageUploadEvent(val messageSendResponse: MessageSendResponse?)
