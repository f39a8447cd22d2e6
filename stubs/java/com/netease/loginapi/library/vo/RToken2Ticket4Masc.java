package com.netease.loginapi.library.vo;

/** Stand-in for the sign-in SDK (not served): the ticket that signs the mobile secure center in. */
public class RToken2Ticket4Masc extends RToken2Ticket {
}
