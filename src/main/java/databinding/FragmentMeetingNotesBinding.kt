package databinding

/**
 * The meeting-notes list's binding under the name app.callback2.RouterListener (kind 14) casts
 * MeetingNotesFragment.getBinding() to: the same class as com.iw.ninestar.databinding.FragMyMeetingNotesBinding.
 */
typealias FragmentMeetingNotesBinding = com.iw.ninestar.databinding.FragMyMeetingNotesBinding
