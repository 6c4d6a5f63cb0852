package app.arn;

/** One ARN found in a CAS and whether it is ticked for the import. */
public class ArnData {
    public String arn;
    public Boolean isSelected;

    public ArnData(String arn, Boolean isSelected) {
        this.arn = arn;
        this.isSelected = isSelected;
    }
}
