/*
 * Shared ISO formatters that the LocalDate and LocalDateTime deserializers in this package parse
 * with.
 */
package iq.ixnolio.smartschools.extra

import java.time.format.DateTimeFormatter

val dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
val dateFormatter = DateTimeFormatter.ISO_DATE
