package bean;

/**
 * One method entity read by LoadMethods: its id, its source code and its two token counts.
 */
public class Method {

	private int id;
	private String code;
	/**
	 * These two counts are only ever set; this class has no getter for either.
	 */
	private int nTokens;
	private int nTokens_old;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setNTokens(int nTokens) {
		this.nTokens = nTokens;
	}

	public void setNTokens_old(int nTokens_old) {
		this.nTokens_old = nTokens_old;
	}
}
