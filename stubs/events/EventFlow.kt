// Stand-in: events.EventFlow is androidx.paging's shared page-event flow of CachedPageEventFlow, internal to the
// library. Plain minimal stand-in: the code only casts to it.
package events

class EventFlow
