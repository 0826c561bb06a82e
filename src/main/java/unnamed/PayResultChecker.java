package unnamed;

/**
 * Checks the signature of an Alipay result string
 * ("resultStatus={..};memo={..};result={partner=..&..&sign_type="RSA"&sign="..."}") with the
 * order's RSA public key.
 */
public final class PayResultChecker
{
	private String result;

	public PayResultChecker(String result)
	{
		this.result = result;
	}

	/** 2 = signature good, 1 = bad signature, 0 = no signed result in the string. */
	public final int check(String publicKey)
	{
		try
		{
			String content = ContentHelper.parseParams(result, ";").getString("result");
			// Strips the braces around the result value, so "{a&b}" becomes "a&b".
			content = content.substring(1, content.length() - 1);
			// The signed text is everything before &sign_type=, so the sign fields are left out of
			// it.
			String signed = content.substring(0, content.indexOf("&sign_type="));
			return ContentHelper.verifySignature(signed,
					ContentHelper.parseParams(content, "&").getString("sign").replace("\"", ""), publicKey) ? 2 : 1;
		}
		catch (Exception e)
		{
			// A missing result key, a missing &sign_type= or a value that is too short all count
			// as no signed result.
			return 0;
		}
	}
}
