/*
 * Binds a loan-entry form to a LoanFormViewModel. Fourteen LiveData values from the model are
 * pushed into a switch, a checkbox, eleven text inputs and the save button's enabled state, while
 * text watchers and checked-change forwarders hand user edits to the InverseBindingListener
 * fields. A LiveData change, a model swap or a full invalidation only sets bits in dirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock and writes
 * only the views whose bits are set. The constructor sets only the 0x8000 bit, which every mask
 * includes, so the first pass reads every value and installs the listeners.
 */
package app.addloan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lorlabex.amortiza.R;

import java.util.Date;

import app.loan.LoanFormViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import checkable.CheckedChangeForwarder;
import format.DateFormatter;

@SuppressWarnings("UnsafeCast")
public class AddLoanBindingImpl extends AddLoanBindingBase {

    /**
     * Views that have ids but no bound expression, mapped to slots 15 to 21 of the array that
     * mapBindings fills; slots 0 to 14 are the bound views located through the layout's binding
     * tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_loan_root, 15);
        sViewsWithIds.put(R.id.add_currency_spinner, 16);
        sViewsWithIds.put(R.id.add_duration_type_spinner, 17);
        sViewsWithIds.put(R.id.add_additional_payment_type_spinner, 18);
        sViewsWithIds.put(R.id.add_extra_payment_button, 19);
        sViewsWithIds.put(R.id.add_plan_extra_payments_text, 20);
        sViewsWithIds.put(R.id.add_extra_payments_list_rv, 21);
    }

    /**
     * Each listener is attached only in the 0x8000 block of executeBindings: primarySwitchListener
     * to activeSwitch, secondSwitchListener to leftoversCheckBox, and the rest to text inputs, for
     * example firstFieldListener to additionalPaymentInput. The pairing is set by those calls, not
     * by these names, so check there before swapping one. The fields are public and not final; if
     * primarySwitchListener or secondSwitchListener is null at that pass, its button gets no
     * checked-change listener.
     */
    public InverseBindingListener primarySwitchListener = new SwitchListener(this, 1);
    public InverseBindingListener firstFieldListener = new AmountTextListener(this, 1);
    public InverseBindingListener secondFieldListener = new DateListener(this, 1);
    public InverseBindingListener secondSwitchListener = new ToggleListener(this, 1);
    public InverseBindingListener thirdFieldListener = new SwitchListener(this, 2);
    public InverseBindingListener fourthFieldListener = new AmountTextListener(this, 2);
    public InverseBindingListener fifthFieldListener = new DateListener(this, 2);
    public InverseBindingListener sixthFieldListener = new ToggleListener(this, 2);
    public InverseBindingListener seventhFieldListener = new SwitchListener(this, 3);
    public InverseBindingListener eighthFieldListener = new SwitchListener(this, 0);
    public InverseBindingListener ninthFieldListener = new AmountTextListener(this, 0);
    public InverseBindingListener tenthFieldListener = new DateListener(this, 0);
    public InverseBindingListener eleventhFieldListener = new ToggleListener(this, 0);
    // One bit per observed LiveData (bits 0-13); bit 15 requests the initial full bind.
    public long dirtyFlags = -1L;

    /**
     * Builds the 22-slot view array inside the argument to this(...), since a constructor call
     * must come first and the private constructor needs the array to hand views to the base class.
     */
    public AddLoanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private AddLoanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount 14 matches LiveData slots 0 to 13 used by updateLiveDataRegistration and
        // onFieldChange. The casts pick views by slot: slot 0 is the root LinearLayout, and slots
        // 15 to 21 come from sViewsWithIds.
        super(bindingComponent, root, 14
                , (androidx.appcompat.widget.SwitchCompat) bindings[10]
                , (com.lorlabex.amortiza.ui.common.CurrencyEditText) bindings[11]
                , (com.lorlabex.amortiza.ui.common.CurrencyEditText) bindings[13]
                , (android.widget.CheckBox) bindings[12]
                , (android.widget.Spinner) bindings[18]
                , (com.lorlabex.amortiza.ui.common.CurrencyEditText) bindings[2]
                , (com.lorlabex.amortiza.ui.common.CurrencyEditText) bindings[3]
                , (android.widget.Spinner) bindings[16]
                , (android.widget.EditText) bindings[6]
                , (android.widget.Spinner) bindings[17]
                , (android.widget.ImageView) bindings[19]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.LinearLayout) bindings[15]
                , (com.lorlabex.amortiza.ui.common.CurrencyEditText) bindings[8]
                , (com.lorlabex.amortiza.ui.common.CurrencyEditText) bindings[9]
                , (android.widget.EditText) bindings[1]
                , (android.widget.EditText) bindings[7]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.material.button.MaterialButton) bindings[14]
        );
        // Clears the tags that mapBindings used to find each bound view, down to the slot 0
        // layout.
        this.activeSwitch.setTag(null);
        this.additionalPaymentInput.setTag(null);
        this.additionalPaymentFeeInput.setTag(null);
        this.leftoversCheckBox.setTag(null);
        this.amountInput.setTag(null);
        this.amountRemainingInput.setTag(null);
        this.durationInput.setTag(null);
        this.interestRateInput.setTag(null);
        this.interestRateExtraInput.setTag(null);
        this.monthlyExpensesInput.setTag(null);
        this.monthlyInsuranceInput.setTag(null);
        this.nameInput.setTag(null);
        this.startDateInput.setTag(null);
        this.saveButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to root so it can be looked up from the view.
        setRootTag(root);
        // Replaces the -1 start value with only the full-rebind bit; bit 14 is not needed because
        // 0x8000 is part of every mask.
        synchronized (this) {
            dirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @NonNull
    private static Object[] mapBindings(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the total slot count (0 to 21), and null means the layout has no included layouts.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, null, sViewsWithIds);
        return bindings;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the pending bits in one locked step. A LiveData change arriving during
        // this pass therefore sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model. With a null model every
        // LiveData below is null, its observer slot is cleared, and views get null text or false.
        LoanFormViewModel model = loanFormModel;
        String rootValue;
        String loanAmountValue;
        String saveValue;
        boolean durationEnabledValue;
        String currencyValue;
        String termValue;
        boolean extraPaymentCheckedValue;
        String initialAmountValue;
        boolean extraPaymentEnabledValue;
        String cancelValue;
        String paymentTypeValue;
        String rateDateValue;
        String defaultValue;
        String modelValue;
        // 0xffff covers bits 0 to 15. When none is set, every value stays null or false and no
        // view is touched, because every later write needs one of these bits.
        if ((0xffffL & dirtyFlags) != 0L) {
            // Each block tests its own bit plus bits 14 and 15. For example, 0xc001 is 0x8000
            // (full rebind) + 0x4000 (new model) + 0x1 (active changed). Swapping the model
            // re-reads all fourteen values, while a single LiveData change re-reads only its own.
            if ((dirtyFlags & 0xc001L) != 0L) {
                LiveData extraPaymentEnabled;
                if (model != null) {
                    extraPaymentEnabled = model.active;
                } else {
                    extraPaymentEnabled = null;
                }
                // Registers an observer in slot 0 for this LiveData, replacing any earlier one, so
                // later changes return through onFieldChange case 0. safeUnbox turns a null
                // Boolean into false, leaving the switch unchecked.
                updateLiveDataRegistration(0, extraPaymentEnabled);
                extraPaymentEnabledValue = ViewDataBinding.safeUnbox(extraPaymentEnabled != null ? (Boolean) extraPaymentEnabled.getValue() : null);
            } else {
                extraPaymentEnabledValue = false;
            }
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData extraPaymentChecked;
                if (model != null) {
                    extraPaymentChecked = model.additionalPaymentLeftovers;
                } else {
                    extraPaymentChecked = null;
                }
                updateLiveDataRegistration(1, extraPaymentChecked);
                extraPaymentCheckedValue = ViewDataBinding.safeUnbox(extraPaymentChecked != null ? (Boolean) extraPaymentChecked.getValue() : null);
            } else {
                extraPaymentCheckedValue = false;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                LiveData initialAmount;
                if (model != null) {
                    initialAmount = model.additionalPaymentFeeRatePercentage;
                } else {
                    initialAmount = null;
                }
                // The String sources are read directly, so a missing LiveData and a null value
                // both give null text.
                updateLiveDataRegistration(2, initialAmount);
                if (initialAmount != null) {
                    initialAmountValue = (String) initialAmount.getValue();
                } else {
                    initialAmountValue = null;
                }
            } else {
                initialAmountValue = null;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                LiveData term;
                if (model != null) {
                    term = model.duration;
                } else {
                    term = null;
                }
                updateLiveDataRegistration(3, term);
                if (term != null) {
                    termValue = (String) term.getValue();
                } else {
                    termValue = null;
                }
            } else {
                termValue = null;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                LiveData rootText;
                if (model != null) {
                    rootText = model.monthlyExpenses;
                } else {
                    rootText = null;
                }
                updateLiveDataRegistration(4, rootText);
                if (rootText != null) {
                    rootValue = (String) rootText.getValue();
                } else {
                    rootValue = null;
                }
            } else {
                rootValue = null;
            }
            if ((dirtyFlags & 0xc020L) != 0L) {
                LiveData loanAmount;
                if (model != null) {
                    loanAmount = model.additionalPayment;
                } else {
                    loanAmount = null;
                }
                updateLiveDataRegistration(5, loanAmount);
                if (loanAmount != null) {
                    loanAmountValue = (String) loanAmount.getValue();
                } else {
                    loanAmountValue = null;
                }
            } else {
                loanAmountValue = null;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData saveText;
                if (model != null) {
                    saveText = model.interestRate;
                } else {
                    saveText = null;
                }
                updateLiveDataRegistration(6, saveText);
                if (saveText != null) {
                    saveValue = (String) saveText.getValue();
                } else {
                    saveValue = null;
                }
            } else {
                saveValue = null;
            }
            // formValid feeds only the save button's enabled state. A null value unboxes to false,
            // so the button stays disabled until the model holds true.
            if ((dirtyFlags & 0xc080L) != 0L) {
                LiveData durationEnabled;
                if (model != null) {
                    durationEnabled = model.formValid;
                } else {
                    durationEnabled = null;
                }
                updateLiveDataRegistration(7, durationEnabled);
                durationEnabledValue = ViewDataBinding.safeUnbox(durationEnabled != null ? (Boolean) durationEnabled.getValue() : null);
            } else {
                durationEnabledValue = false;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData rateDate;
                if (model != null) {
                    rateDate = model.nextPaymentDate;
                } else {
                    rateDate = null;
                }
                updateLiveDataRegistration(8, rateDate);
                // nextPaymentDate is the only Date source. Its value, or null when the model or
                // LiveData is missing, goes through DateFormatter.formatDate before reaching
                // startDateInput.
                rateDateValue = DateFormatter.formatDate(rateDate != null ? (Date) rateDate.getValue() : null);
            } else {
                rateDateValue = null;
            }
            if ((dirtyFlags & 0xc200L) != 0L) {
                LiveData currency;
                if (model != null) {
                    currency = model.amount;
                } else {
                    currency = null;
                }
                updateLiveDataRegistration(9, currency);
                if (currency != null) {
                    currencyValue = (String) currency.getValue();
                } else {
                    currencyValue = null;
                }
            } else {
                currencyValue = null;
            }
            if ((dirtyFlags & 0xc400L) != 0L) {
                LiveData paymentType;
                if (model != null) {
                    paymentType = model.amountRemaining;
                } else {
                    paymentType = null;
                }
                updateLiveDataRegistration(10, paymentType);
                if (paymentType != null) {
                    paymentTypeValue = (String) paymentType.getValue();
                } else {
                    paymentTypeValue = null;
                }
            } else {
                paymentTypeValue = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                LiveData cancelText;
                if (model != null) {
                    cancelText = model.interestRateExtra;
                } else {
                    cancelText = null;
                }
                updateLiveDataRegistration(11, cancelText);
                if (cancelText != null) {
                    cancelValue = (String) cancelText.getValue();
                } else {
                    cancelValue = null;
                }
            } else {
                cancelValue = null;
            }
            // Same rule with other bits: 0xd000 = 0x8000 + 0x4000 + 0x1000 (bit 12), and 0xe000 =
            // 0x8000 + 0x4000 + 0x2000 (bit 13).
            if ((dirtyFlags & 0xd000L) != 0L) {
                LiveData modelText;
                if (model != null) {
                    modelText = model.monthlyInsurance;
                } else {
                    modelText = null;
                }
                updateLiveDataRegistration(12, modelText);
                if (modelText != null) {
                    modelValue = (String) modelText.getValue();
                } else {
                    modelValue = null;
                }
            } else {
                modelValue = null;
            }
            if ((dirtyFlags & 0xe000L) != 0L) {
                LiveData defaultText;
                if (model != null) {
                    defaultText = model.name;
                } else {
                    defaultText = null;
                }
                updateLiveDataRegistration(13, defaultText);
                if (defaultText != null) {
                    defaultValue = (String) defaultText.getValue();
                } else {
                    defaultValue = null;
                }
            } else {
                defaultValue = null;
            }
        } else {
            // Nothing is dirty. These defaults satisfy Java's definite-assignment rule, and none
            // reaches a view because every write below needs a set bit.
            defaultValue = null;
            modelValue = null;
            paymentTypeValue = null;
            cancelValue = null;
            initialAmountValue = null;
            loanAmountValue = null;
            saveValue = null;
            rateDateValue = null;
            currencyValue = null;
            extraPaymentEnabledValue = false;
            extraPaymentCheckedValue = false;
            rootValue = null;
            termValue = null;
            durationEnabledValue = false;
        }
        // The switch is written only when its state differs from the model, so an unchanged value
        // makes no setChecked call at all.
        if ((dirtyFlags & 0xc001L) != 0L) {
            SwitchCompat extraPaymentSwitch = this.activeSwitch;
            if (extraPaymentSwitch.isChecked() != extraPaymentEnabledValue) {
                extraPaymentSwitch.setChecked(extraPaymentEnabledValue);
            }
        }
        // Runs only on a full rebind (from the constructor or invalidateAll), not after
        // setViewModel. It installs the checked-change forwarders and the text watchers that hand
        // each edit to its InverseBindingListener.
        if ((dirtyFlags & 0x8000L) != 0L) {
            CompoundButton extraPaymentSwitch = this.activeSwitch;
            InverseBindingListener switchListener = primarySwitchListener;
            if (switchListener == null) {
                extraPaymentSwitch.setOnCheckedChangeListener(null);
            } else {
                extraPaymentSwitch.setOnCheckedChangeListener(new CheckedChangeForwarder(null, switchListener));
            }
            // With only the last argument given, setTextWatcher adds a watcher that reports to
            // that listener after the text changes. The calls from here to the end of this block
            // are the only link between inputs and listener fields.
            TextViewBindingAdapter.setTextWatcher(this.additionalPaymentInput, null, null, null, firstFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.additionalPaymentFeeInput, null, null, null, secondFieldListener);
            CompoundButton extraPaymentCheckBox = this.leftoversCheckBox;
            InverseBindingListener checkBoxListener = secondSwitchListener;
            if (checkBoxListener == null) {
                extraPaymentCheckBox.setOnCheckedChangeListener(null);
            } else {
                extraPaymentCheckBox.setOnCheckedChangeListener(new CheckedChangeForwarder(null, checkBoxListener));
            }
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, thirdFieldListener);
            TextViewBindingAdapter.setTextWatcher(amountRemainingInput, null, null, null, fourthFieldListener);
            TextViewBindingAdapter.setTextWatcher(this.durationInput, null, null, null, fifthFieldListener);
            TextViewBindingAdapter.setTextWatcher(interestRateInput, null, null, null, sixthFieldListener);
            TextViewBindingAdapter.setTextWatcher(interestRateExtraInput, null, null, null, seventhFieldListener);
            TextViewBindingAdapter.setTextWatcher(monthlyExpensesInput, null, null, null, eighthFieldListener);
            TextViewBindingAdapter.setTextWatcher(monthlyInsuranceInput, null, null, null, ninthFieldListener);
            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, tenthFieldListener);
            TextViewBindingAdapter.setTextWatcher(startDateInput, null, null, null, eleventhFieldListener);
        }
        // TextViewBindingAdapter.setText skips the write when the text is unchanged. That keeps
        // the cursor in place and fires no watcher for a value the user has just typed.
        if ((dirtyFlags & 0xc020L) != 0L) {
            TextViewBindingAdapter.setText(this.additionalPaymentInput, loanAmountValue);
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            TextViewBindingAdapter.setText(this.additionalPaymentFeeInput, initialAmountValue);
        }
        // Same guard as for the switch: the checkbox is set only when it differs from
        // additionalPaymentLeftovers.
        if ((dirtyFlags & 0xc002L) != 0L) {
            CompoundButton extraPaymentCheckBox = this.leftoversCheckBox;
            if (extraPaymentCheckBox.isChecked() != extraPaymentCheckedValue) {
                extraPaymentCheckBox.setChecked(extraPaymentCheckedValue);
            }
        }
        if ((0xc200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.amountInput, currencyValue);
        }
        if ((0xc400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(amountRemainingInput, paymentTypeValue);
        }
        if ((dirtyFlags & 0xc008L) != 0L) {
            TextViewBindingAdapter.setText(this.durationInput, termValue);
        }
        if ((0xc040L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(interestRateInput, saveValue);
        }
        if ((dirtyFlags & 0xc800L) != 0L) {
            TextViewBindingAdapter.setText(interestRateExtraInput, cancelValue);
        }
        if ((dirtyFlags & 0xc010L) != 0L) {
            TextViewBindingAdapter.setText(monthlyExpensesInput, rootValue);
        }
        if ((dirtyFlags & 0xd000L) != 0L) {
            TextViewBindingAdapter.setText(monthlyInsuranceInput, modelValue);
        }
        if ((dirtyFlags & 0xe000L) != 0L) {
            TextViewBindingAdapter.setText(nameInput, defaultValue);
        }
        if ((dirtyFlags & 0xc100L) != 0L) {
            TextViewBindingAdapter.setText(startDateInput, rateDateValue);
        }
        // The button follows formValid, so with no model or a null value it is disabled.
        if ((dirtyFlags & 0xc080L) != 0L) {
            saveButton.setEnabled(durationEnabledValue);
        }
    }

    // The casts check the observed LiveData type; fieldId 0 stands for any change.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for the LiveData registered in slot localFieldId. Slot n ORs in 1 << n; for
        // example, slot 5 sets 0x20. Returning true makes the base class request a rebind, and
        // that pass then rewrites only additionalPaymentInput.
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Slot 7 is cast to LiveData rather than MutableLiveData, matching formValid, which
            // feeds only the save button.
            case 7: {
                LiveData observed = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 8: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 9: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 10: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 11: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 12: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 13: {
                MutableLiveData observed = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            // Unknown slots report no change, so no rebind is requested.
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts, including 0x4000 and 0x8000.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Earlier bits are dropped, which loses nothing because
            // 0x8000 is in every mask, and the next pass also installs the listeners again.
            dirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    // Bit 14 marks the view model variable as changed.
    @Override
    public void setViewModel(LoanFormViewModel viewModel) {
        // Bit 14 is in every LiveData mask, so the next pass reads and re-registers all fourteen
        // values from the new model, or clears them for null. Listeners are not re-attached, since
        // only 0x8000 does that.
        this.loanFormModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4000L;
        }
        requestRebind();
    }
}
