/*
 * Immutable snapshot of the CAS upload log screen: a loading flag, an error text, the fetched
 * logs, a list state and an event flag. The shown constructors build only the default state, and
 * equality goes field by field, so any two default instances compare equal.
 */
package peltaren.state;

import lorvabex.common.peltaren.data.CasUploadLogs;

import app.network.adapter.ListState;

import java.util.Objects;

public final class CasUploadUiState {
    public final boolean apiEvent;
    public final boolean isLoading;
    public final ListState listState;
    public final String logsError;
    public final CasUploadLogs logsResponse;

    // The argument is ignored; every field takes its default value.
    public CasUploadUiState(int flags) {
        this.isLoading = false;
        this.logsError = null;
        this.logsResponse = null;
        this.listState = ListState.IDLE;
        this.apiEvent = false;
    }

    /**
     * Delegates to the int constructor, so both paths produce identical defaults.
     */
    public CasUploadUiState() {
        this(0);
    }

    public String toString() {
        return "CasUploadUiState(isLoading=" + this.isLoading + ", logsError=" + this.logsError + ", logsResponse=" + this.logsResponse + ", listState=" + this.listState + ", apiEvent=" + this.apiEvent + ')';
    }

    public int hashCode() {
        int result = this.isLoading ? 1 : 0;
        // Folds the fields with multiplier 31. listState is hashed without a null check, which
        // holds because both constructors set it to IDLE. For the default state only listState
        // contributes, giving listState.hashCode() * 31.
        return (((((((result * 31) + (this.logsError == null ? 0 : this.logsError.hashCode())) * 31) + (this.logsResponse == null ? 0 : this.logsResponse.hashCode())) * 31) + this.listState.hashCode()) * 31) + (this.apiEvent ? 1 : 0);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CasUploadUiState)) {
            return false;
        }
        CasUploadUiState casUploadUiState = (CasUploadUiState) obj;
        // listState is compared with ==, so equal states must hold the same ListState instance;
        // the nullable fields go through Objects.equals.
        return this.isLoading == casUploadUiState.isLoading && Objects.equals(this.logsError, casUploadUiState.logsError) && Objects.equals(this.logsResponse, casUploadUiState.logsResponse) && this.listState == casUploadUiState.listState && this.apiEvent == casUploadUiState.apiEvent;
    }
}
