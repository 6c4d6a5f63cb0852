/*
 * Immutable UI state bundling error strings for several inputs, a loading flag, two MfCentral
 * responses, a list state and an event flag. The shown constructors produce only the default
 * state. equals, hashCode and toString cover all nine fields in the same order, so two default
 * instances are equal.
 */
package peltaren.state;

import app.network.adapter.ListState;

import java.util.Objects;

public final class PeltaRenUiState {
    public final boolean apiEvent;
    public final String importError;
    public final boolean isLoading;
    public final ListState listState;
    public final String mobileError;
    public final MfCentral mfCentralResult;
    public final MfCentral otpEvent;
    public final String otpEventError;
    public final String panError;

    // The argument is ignored; every field takes its default value.
    public PeltaRenUiState(int flags) {
        this.mobileError = null;
        this.panError = null;
        this.isLoading = false;
        this.importError = null;
        this.otpEventError = null;
        this.mfCentralResult = null;
        this.otpEvent = null;
        // listState is the only field given a non-null object. hashCode relies on this when it
        // calls listState.hashCode() without a null check.
        this.listState = ListState.IDLE;
        this.apiEvent = false;
    }

    public PeltaRenUiState() {
        this(0);
    }

    public String toString() {
        return "PeltaRenUiState(mobileError=" + this.mobileError + ", panError=" + this.panError + ", isLoading=" + this.isLoading + ", importError=" + this.importError + ", otpEventError=" + this.otpEventError + ", mfCentralResult=" + this.mfCentralResult + ", otpEvent=" + this.otpEvent + ", listState=" + this.listState + ", apiEvent=" + this.apiEvent + ')';
    }

    public int hashCode() {
        int result = this.mobileError == null ? 0 : this.mobileError.hashCode();
        // For the default state every term is zero except listState, eighth of nine, giving
        // listState.hashCode() * 31. A default CasUploadUiState yields the same value, but equals
        // still tells the two apart by type.
        return (((((((((((((((result * 31) + (this.panError == null ? 0 : this.panError.hashCode())) * 31) + (this.isLoading ? 1 : 0)) * 31) + (this.importError == null ? 0 : this.importError.hashCode())) * 31) + (this.otpEventError == null ? 0 : this.otpEventError.hashCode())) * 31) + (this.mfCentralResult == null ? 0 : this.mfCentralResult.hashCode())) * 31) + (this.otpEvent == null ? 0 : this.otpEvent.hashCode())) * 31) + this.listState.hashCode()) * 31) + (this.apiEvent ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeltaRenUiState)) {
            return false;
        }
        PeltaRenUiState peltaRenUiState = (PeltaRenUiState) obj;
        // Nullable fields use Objects.equals, so the two MfCentral fields rely on
        // MfCentral.equals, which compares status, message and result.
        return Objects.equals(this.mobileError, peltaRenUiState.mobileError) && Objects.equals(this.panError, peltaRenUiState.panError) && this.isLoading == peltaRenUiState.isLoading && Objects.equals(this.importError, peltaRenUiState.importError) && Objects.equals(this.otpEventError, peltaRenUiState.otpEventError) && Objects.equals(this.mfCentralResult, peltaRenUiState.mfCentralResult) && Objects.equals(this.otpEvent, peltaRenUiState.otpEvent) && this.listState == peltaRenUiState.listState && this.apiEvent == peltaRenUiState.apiEvent;
    }
}
