/*
 * Mutable holder for a user's mobile number, first, middle and last names, and email. Each field
 * has a plain getter and setter with no validation, and every field starts null.
 */
package com.raltevo.android.vhbuildertools.registration;

public class UserDetails
{
	private String mobile;
	private String firstName;
	private String middleName;
	private String lastName;
	private String email;
	
	public String getFirstName()
	{
		return this.firstName;
	}
	
	public String getEmail()
	{
		return this.email;
	}
	
	public String getMiddleName()
	{
		return this.middleName;
	}
	
	public String getLastName()
	{
		return this.lastName;
	}
	
	public String getMobile()
	{
		return this.mobile;
	}
	
	public void setFirstName(String firstName)
	{
		this.firstName = firstName;
	}
	
	public void setEmail(String email)
	{
		this.email = email;
	}
	
	public void setMiddleName(String middleName)
	{
		this.middleName = middleName;
	}
	
	public void setLastName(String lastName)
	{
		this.lastName = lastName;
	}
	
	public void setMobile(String mobile)
	{
		this.mobile = mobile;
	}
}
