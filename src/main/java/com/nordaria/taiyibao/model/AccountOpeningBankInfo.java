package com.nordaria.taiyibao.model;

/**
 * Reply of tpa/getBankList. No caller reads its list; only the error fields are used.
 */
public class AccountOpeningBankInfo extends ErrorResponse {
}
