package app.sip;

/**
 * A row of a schedule list: a summary (the applicant's totals) or one schedule.
 */
public abstract class ItemModel {

    /** The totals the summary row shows. */
    public static final class Summary {
        public final int totalSIP;
        public final String totalAmount;
        public final String nextSIPDate;

        public Summary(int totalSIP, String totalAmount, String nextSIPDate) {
            this.totalSIP = totalSIP;
            this.totalAmount = totalAmount;
            this.nextSIPDate = nextSIPDate;
        }
    }

    /** The summary row. */
    public static class SummaryItem extends ItemModel {
        public final Summary summaryHolder;

        public SummaryItem(Summary summaryHolder) {
            this.summaryHolder = summaryHolder;
        }
    }

    /** The summary row made from an applicant's schedule head: count, total and earliest next date. */
    public static final class ItemHeader extends SummaryItem {
        public final CasUploadMappingSearch header;

        public ItemHeader(CasUploadMappingSearch header) {
            super(new Summary(header.count, header.amount, earliestNextDate(header)));
            this.header = header;
        }

        private static String earliestNextDate(CasUploadMappingSearch header) {
            String earliest = "";
            for (SipSchedule schedule : header.schedules) {
                String next = schedule.nextDate == null ? "" : schedule.nextDate;
                if (next.length() > 0 && !"null".equalsIgnoreCase(next) && (earliest.isEmpty() || next.compareTo(earliest) < 0)) {
                    earliest = next;
                }
            }
            return earliest;
        }
    }

    /** One schedule's row; itemHolder is the schedule under the name the row binding reads. */
    public static final class ItemHolder extends ItemModel {
        public final SipSchedule schedule;
        public final SipSchedule itemHolder;

        public ItemHolder(SipSchedule schedule) {
            this.schedule = schedule;
            this.itemHolder = schedule;
        }
    }
}
