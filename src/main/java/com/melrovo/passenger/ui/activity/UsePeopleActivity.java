package com.melrovo.passenger.ui.activity;

/**
 * The use-people screen is the contact screen: ContractActivity, which the order screen opens for
 * the sender and the receiver.
 */
public class UsePeopleActivity extends ContractActivity {
}
