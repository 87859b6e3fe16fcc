/*
 * Model pairing a user name with a password; the no-argument constructor leaves both null.
 */
package com.talvinia.comicsd.model;

public final class Account extends BaseModel
{
    public String userName;
    public String password;
    public Account(){

    }
    public Account(String userName, String password){
        this.userName=userName;
        this.password=password;
    }
}
