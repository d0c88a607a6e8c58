package model;

import androidx.lifecycle.ViewModel;

/**
 * The view model the settings screens share in the settings graph; it holds nothing yet.
 */
public class LoanViewModel extends ViewModel {
}
