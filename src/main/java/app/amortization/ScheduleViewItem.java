/*
 * Holds one row of a payment schedule view as public fields, mostly preformatted text, plus an id,
 * a view type and a group number. The constructor takes every field and a bit mask that swaps
 * chosen arguments for defaults, and four setters change fields afterwards. equals, hashCode and
 * toString each walk all fourteen fields in declaration order, so a field added to the class must
 * be added to all three to keep equal rows hashing alike.
 */
package app.amortization;

import enums.IntHashes;

import hashing.HashCombiner;

import m4.b_2;

import text.StringUtils;

public final class ScheduleViewItem {
    public int id;
    public int scheduleViewType;
    public int group;
    public String period;
    public String year;
    public String date;
    public String month;
    public String payment;
    public String interest;
    public String principal;
    public String balance;
    public String fees;
    public String paymentDifference;
    public String interestDifference;

    /**
     * Bit k of mask, counting from 0, stands for the (k+1)th parameter: mask 10 (2 + 8) sets
     * scheduleViewType to 2 and period to empty, and the values passed for those two are ignored.
     * Passing 0 keeps every argument as given.
     */
    public ScheduleViewItem(
            int id,
            int scheduleViewType,
            int group,
            String period,
            String year,
            String date,
            String month,
            String payment,
            String interest,
            String principal,
            String balance,
            String fees,
            String paymentDifference,
            String interestDifference,
            int mask) {
        // Each set bit of mask replaces the matching argument with its default.
        if ((mask & 1) != 0) {
            id = 0;
        }
        if ((mask & 2) != 0) {
            // The default view type is 2, unlike the other numeric fields, which default to 0.
            scheduleViewType = 2;
        }
        if ((mask & 4) != 0) {
            group = 0;
        }
        if ((mask & 8) != 0) {
            period = "";
        }
        if ((mask & 16) != 0) {
            year = "";
        }
        if ((mask & 32) != 0) {
            date = "";
        }
        if ((mask & 64) != 0) {
            month = "";
        }
        if ((mask & 128) != 0) {
            payment = "";
        }
        if ((mask & 256) != 0) {
            interest = "";
        }
        if ((mask & 512) != 0) {
            principal = "";
        }
        if ((mask & 1024) != 0) {
            balance = "";
        }
        if ((mask & 2048) != 0) {
            fees = "";
        }
        if ((mask & 4096) != 0) {
            paymentDifference = "";
        }
        if ((mask & 8192) != 0) {
            interestDifference = "";
        }

        // Assignment runs only after all mask checks, so each field gets either its argument or
        // its default.
        this.id = id;
        this.scheduleViewType = scheduleViewType;
        this.group = group;
        this.period = period;
        this.year = year;
        this.date = date;
        this.month = month;
        this.payment = payment;
        this.interest = interest;
        this.principal = principal;
        this.balance = balance;
        this.fees = fees;
        this.paymentDifference = paymentDifference;
        this.interestDifference = interestDifference;
    }

    /**
     * Only period, year, view type and payment have setters; other fields change through the
     * public fields.
     */
    public final void setPeriod(String str) {
        this.period = str;
    }

    public final void setYear(String str) {
        this.year = str;
    }

    public final void setScheduleViewType(int i) {
        this.scheduleViewType = i;
    }

    public final void setPayment(String str) {
        this.payment = str;
    }

    @Override
    public boolean equals(Object object) {
        // The same instance returns true at once; after that the three ints compare by value, and
        // each text field pair goes to b_2.b, with the first false result ending the check.
        if (this == object) return true;
        if (!(object instanceof ScheduleViewItem)) return false;
        ScheduleViewItem that = (ScheduleViewItem) object;
        if (this.id != that.id) return false;
        if (this.scheduleViewType != that.scheduleViewType) return false;
        if (this.group != that.group) return false;
        if (!b_2.b(this.period, that.period)) return false;
        if (!b_2.b(this.year, that.year)) return false;
        if (!b_2.b(this.date, that.date)) return false;
        if (!b_2.b(this.month, that.month)) return false;
        if (!b_2.b(this.payment, that.payment)) return false;
        if (!b_2.b(this.interest, that.interest)) return false;
        if (!b_2.b(this.principal, that.principal)) return false;
        if (!b_2.b(this.balance, that.balance)) return false;
        if (!b_2.b(this.fees, that.fees)) return false;
        if (!b_2.b(this.paymentDifference, that.paymentDifference)) return false;
        if (!b_2.b(this.interestDifference, that.interestDifference)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in the same order as equals, multiplying by 31 between steps: id*31,
        // plus IntHashes.hash of the view type, times 31 plus group, then one more times 31 before
        // period.
        int hash = id * 31;
        hash = (hash + IntHashes.hash(this.scheduleViewType)) * 31 + this.group;
        // Each HashCombiner.combine call takes the text field, the running hash and 31, and its
        // result feeds the next call.
        hash = HashCombiner.combine(period, hash * 31, 31);
        hash = HashCombiner.combine(this.year, hash, 31);
        hash = HashCombiner.combine(this.date, hash, 31);
        hash = HashCombiner.combine(this.month, hash, 31);
        hash = HashCombiner.combine(this.payment, hash, 31);
        hash = HashCombiner.combine(this.interest, hash, 31);
        hash = HashCombiner.combine(this.principal, hash, 31);
        hash = HashCombiner.combine(this.balance, hash, 31);
        hash = HashCombiner.combine(this.fees, hash, 31);
        hash = HashCombiner.combine(this.paymentDifference, hash, 31);
        // A null text field hashes as 0, as equals takes null fields.
        hash = hash + (this.interestDifference == null ? 0 : this.interestDifference.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        // Every field is read into a local first, then the fields are appended in declaration
        // order as name=value pairs inside ScheduleViewItem(...).
        int id = this.id;
        int scheduleViewType = this.scheduleViewType;
        int group = this.group;
        String period = this.period;
        String year = this.year;
        String date = this.date;
        String month = this.month;
        String payment = this.payment;
        String interest = this.interest;
        String principal = this.principal;
        String balance = this.balance;
        String fees = this.fees;
        String paymentDifference = this.paymentDifference;
        String interestDifference = this.interestDifference;
        StringBuilder sb = new StringBuilder();
        sb.append("ScheduleViewItem(id=");
        sb.append(id);
        sb.append(", scheduleViewType=");
        // The view type is shown through StringUtils.typeName rather than as its raw number.
        sb.append(StringUtils.typeName(scheduleViewType));
        sb.append(", group=");
        sb.append(group);
        sb.append(", period=");
        // A null text field appends as the word null, since StringBuilder.append(String) does so.
        sb.append(period);
        sb.append(", year=");
        sb.append(year);
        sb.append(", date=");
        sb.append(date);
        sb.append(", month=");
        sb.append(month);
        sb.append(", payment=");
        sb.append(payment);
        sb.append(", interest=");
        sb.append(interest);
        sb.append(", principal=");
        sb.append(principal);
        sb.append(", balance=");
        sb.append(balance);
        sb.append(", fees=");
        sb.append(fees);
        sb.append(", paymentDifference=");
        sb.append(paymentDifference);
        sb.append(", interestDifference=");
        sb.append(interestDifference);
        sb.append(")");
        return sb.toString();
    }
}
