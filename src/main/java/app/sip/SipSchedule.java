package app.sip;

/**
 * One running SIP (or STP, SWP) of the schedule list, as the server's schedule entry gives it. The
 * schedule rows read it under the names of the list's columns: buyDate is the scheme name,
 * noOfUnit the instalment amount, sipDate the start date, nextDueDate the next instalment date,
 * createDate the frequency and status the transaction type.
 */
public final class SipSchedule {
    public final String name;
    public final String objectiveName;
    public final String folioNo;
    public final String investor;
    public final String startDate;
    public final String nextDate;
    public final String endDate;
    public final String debitDate;
    public final String frequency;
    public final String arnNo;
    public final double amount;
    public final String sipid;
    public final String regCode;
    public final String txnType;
    public final String bankName;
    public final String ACNo;
    public final String sipLastTxnDate;

    public final String buyDate;
    public final double noOfUnit;
    public final String sipDate;
    public final String nextDueDate;
    public final String createDate;
    public final String status;
    /** Instalments from start to end date at the frequency ("" when the dates do not say). */
    public final String totalInstallment;
    /** Instalments already due by today ("" when the dates do not say). */
    public final String sentInstCount;
    /** The next instalment's date, as the server gives it. */
    public final String nextInstallment;

    public SipSchedule(String name, String objectiveName, String folioNo, String investor, String startDate,
                       String nextDate, String endDate, String debitDate, String frequency, String arnNo,
                       double amount, String sipid, String regCode, String txnType, String bankName,
                       String ACNo, String sipLastTxnDate) {
        this.name = name;
        this.objectiveName = objectiveName;
        this.folioNo = folioNo;
        this.investor = investor;
        this.startDate = startDate;
        this.nextDate = nextDate;
        this.endDate = endDate;
        this.debitDate = debitDate;
        this.frequency = frequency;
        this.arnNo = arnNo;
        this.amount = amount;
        this.sipid = sipid;
        this.regCode = regCode;
        this.txnType = txnType;
        this.bankName = bankName;
        this.ACNo = ACNo;
        this.sipLastTxnDate = sipLastTxnDate;
        this.buyDate = name;
        this.noOfUnit = amount;
        this.sipDate = startDate;
        this.nextDueDate = nextDate;
        this.createDate = frequency;
        this.status = txnType;
        this.totalInstallment = countInstallments(startDate, endDate, frequency);
        this.sentInstCount = countInstallments(startDate, today(), frequency);
        this.nextInstallment = nextDate;
    }

    private static String today() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    /** Instalments between two "yyyy-MM-dd" dates, both ends counted, for a monthly or coarser frequency. */
    private static String countInstallments(String from, String to, String frequency) {
        try {
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ENGLISH);
            java.util.Calendar start = java.util.Calendar.getInstance();
            start.setTime(format.parse(from.substring(0, 10)));
            java.util.Calendar end = java.util.Calendar.getInstance();
            end.setTime(format.parse(to.substring(0, 10)));
            if (end.before(start)) {
                return "0";
            }
            int months = (end.get(java.util.Calendar.YEAR) - start.get(java.util.Calendar.YEAR)) * 12
                    + end.get(java.util.Calendar.MONTH) - start.get(java.util.Calendar.MONTH);
            if (end.get(java.util.Calendar.DAY_OF_MONTH) < start.get(java.util.Calendar.DAY_OF_MONTH)) {
                months--;
            }
            String code = frequency == null ? "" : frequency.trim().toUpperCase(java.util.Locale.ENGLISH);
            int step = code.startsWith("Q") ? 3 : code.startsWith("H") ? 6 : code.startsWith("Y") || code.startsWith("A") ? 12 : 1;
            return String.valueOf(months / step + 1);
        } catch (Exception e) {
            return "";
        }
    }
}
