package lorvabex.common.adapter;

/** An ARN of a CAS (app.arn.ArnData) under the name the ARN check uses. */
public class ArnData extends app.arn.ArnData {
    public ArnData(String arn, Boolean isSelected) {
        super(arn, isSelected);
    }
}
