/*
 * Drives a contact restore and writes restored contacts into the Android contacts provider.
 * startRestore checks for a data network and a license, then shows a wait dialog and starts
 * FetchDevicesTask. That task's confirm dialog leads through ConfirmRestoreListener to
 * showRestoreDialog, which runs ContactRestoreTask behind a progress dialog with a cancel button.
 * The remaining package methods find an existing contact by display name and account, then update
 * it, merge new entries into it, or add a new raw contact. Each of these applies one
 * ContentProviderOperation batch per call, and a failure is recorded through an error code rather
 * than thrown.
 */
package com.sydetec.droid.maudit.backuplist;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Data;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.sydetec.eventcodes.ErrorCode;
import com.sydetec.core.data.contact.Contact;
import com.sydetec.core.data.contact.EmailEntry;
import com.sydetec.guard.model.AddressKind;
import com.sydetec.core.data.contact.PhoneEntry;
import com.sydetec.guard.model.PhoneType;
import com.sydetec.core.data.contact.PostalAddress;
import com.sydetec.guard.model.AddressType;
import com.sydetec.util.ErrorLogger;
import com.sydetec.util.StringUtils;
import com.sydetec.droid.common.config.AppLabels;
import com.sydetec.droid.common.widgets.AlertDialogBuilder;
import com.sydetec.droid.maudit.R;
import com.sydetec.droid.maudit.admin.AuditApp;
import com.sydetec.droid.maudit.admin.DeviceInfoHolder;
import com.sydetec.droid.maudit.app.MainActivity;
import com.sydetec.droid.util.AndroidUtils;
import com.sydetec.droid.util.AppContext;
import com.sydetec.droid.util.CursorUtils;
import com.sydetec.droid.util.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.log4j.Logger;

/**
 * Holds no per-restore state, only the shared instance, so every method works purely from its
 * arguments and the provider.
 */
public class ContactRestorer {
	private static ContactRestorer instance;
	
	/**
	 * Looked up on each call under the name RestoreUtils; log4j hands back the same logger for the
	 * same name.
	 */
	static Logger getLogger(){                 
		return Logger.getLogger("RestoreUtils");
	}	
	
	/**
	 * Creates the instance lazily on first use and returns that same object on every later call.
	 */
	public static ContactRestorer getInstance(){
		if(instance == null) {
			instance = new ContactRestorer();
		}
		return instance;
	}
	
	/**
	 * Entry point of a restore; the checks run in order, and only when both pass does a network
	 * fetch start.
	 */
	public void startRestore(final MainActivity activity){
			// A null active network means no connection, so the user only gets a message and no
			// task is started.
			if(AndroidUtils.getActiveNetworkInfo(AppContext.getContext()) == null){
				new AlertDialogBuilder(activity)
					.setTitle("No Data Network")
					.setMessage("Device is not connected to any data network. You can only restore contacts over the internet.")
					.setPositiveButton("OK", null)
					.show();
			}else {
				// An unlicensed app stops here with a message and fetches nothing.
				if(!((AuditApp.getSettings()).isLicensed())) {
					new AlertDialogBuilder(activity)
						.setTitle("Not Licensed!")
						.setMessage("This version of" + 
							AppLabels.Title.getText(activity) + 
								" is not licensed. Please license the application to restore your data.")
						.setPositiveButton("OK", null)
						.show();
				}else {
					final String accountName = DeviceInfoHolder.getInstance(activity).client.getAccountName();
					// This wait dialog goes to the task, and FetchDevicesTask.showDevices
					// dismisses it before showing its result or error.
					final AlertDialog dialog = UiUtils.showAlertDialog(activity, "Fetching Devices. Please wait...", true);
					new FetchDevicesTask(activity, dialog, accountName, this).execute((Object[])null);
				}
			}
	}
	
	/**
	 * Builds the progress dialog around the view the caller inflated, starts the restore task, and
	 * wires its cancel button.
	 */
	final void showRestoreDialog(final MainActivity activity, 
						         final String accountName, 
						         final String selectedPerson, 
						         final String backupName, 
						         final View restoreView){
		    final AlertDialog restoreDialog = new Builder(activity).create();
		    // The dialog cannot be dismissed by back or an outside touch, so the cancel button is
		    // the user's only way out.
		    restoreDialog.setCancelable(false);
		    TextView restoreQuoteText = (TextView)restoreView.findViewById(R.id.text_randomquote);
		    restoreQuoteText.setText("Restoring Contacts..");
		    LayoutParams cancelLayoutParams = (LayoutParams)((Button)restoreView.findViewById(R.id.button_restore_cancel)).getLayoutParams();
			// Cancel button width is 30% of the screen; a 1080-pixel-wide screen gives
			// (int)(1080*0.3) = 324 pixels.
			cancelLayoutParams.width = (int)(AndroidUtils.getScreenWidth(activity)*0.3);
			((Button)restoreView.findViewById(R.id.button_restore_cancel)).setLayoutParams(cancelLayoutParams);			
		    restoreDialog.setView(restoreView,0,0,0,0);
		    // The task gets the dialog and view so it can update and close them itself.
		    final ContactRestoreTask task = new ContactRestoreTask(activity, backupName, restoreDialog, restoreView, accountName,
		    		selectedPerson,this);
		    task.execute((Object[])null);
		    // The listener is attached only after the task exists, because cancelling needs that
		    // task reference.
		    restoreView.findViewById(R.id.button_restore_cancel).setOnClickListener(new CancelRestoreListener(activity, task, restoreDialog));
		    restoreDialog.show();   
		    return ;
	}
	
	// Looks up the contact id and raw contact id by display name, first through phone rows, then through email rows.
	Pair<Integer, Integer> findRawContactIds(String person, String accountName){
		// No name means no contact to look up, so the result is the pair (0, 0).
		if(person==null){
			return new Pair<Integer, Integer>(0, 0);
		}else {
	    	final ContentResolver contentResolver = AppContext.getContext().getContentResolver();    	
			Cursor cursor = null;
	    	try{
	    	 	int contactId = 0, rawContactIdValue=0;
	    		// First tries the name's phone rows within the given account, taking the contact
	    		// and raw contact ids from that row.
	    		cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
	    										new String[]{
	    			    									Data.CONTACT_ID,
	    			    									Data.RAW_CONTACT_ID
	    	    									        }, 
	    	    								Data.DISPLAY_NAME + " = ? AND "
	    	    										+ Data.MIMETYPE + "= ? AND "+ ContactsContract.RawContacts.ACCOUNT_NAME + " =? " ,
	    	    								new String[]{
	    	    									person,
	    				    			            Phone.CONTENT_ITEM_TYPE,
	    			            			        accountName
	    					    		},null);
	    		// Only the first row counts; if several contacts share the display name, whichever
	    		// row the provider returns first wins.
	    		if(cursor!=null && cursor.moveToFirst()){
	    			contactId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID)));
	    			rawContactIdValue = Integer.parseInt(cursor.getString(cursor.getColumnIndex(Data.RAW_CONTACT_ID)));
	    			getLogger().info("contact id = "+contactId +" raw id = "+rawContactIdValue);	    		    
	    		}else {
	    		    	// The first cursor is closed before the variable is reused; otherwise the
	    		    	// finally block would only close the second.
	    		    	CursorUtils.closeQuietly(cursor);
	    		    	// Fallback for contacts with no phone row: same lookup through their email
	    		    	// rows.
	    		    	cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
			    									   new String[]{
	    						    								Data.CONTACT_ID,
	    			    			    					     	Data.RAW_CONTACT_ID
	    	    						   }, 
							    	    		       Data.DISPLAY_NAME + " = ? AND "
							    	    				   +
							    	    				Data.MIMETYPE + "= ? AND "+ ContactsContract.RawContacts.ACCOUNT_NAME + " =? " ,
							    	    						new String[]{
							    	    								person,
    				    			            				 Email.CONTENT_ITEM_TYPE,
    				    			            				 accountName
    										    		},null);
		    			if(cursor!=null && cursor.moveToFirst()){
		    				contactId = Integer.parseInt(cursor.getString(cursor.getColumnIndex(Data.CONTACT_ID)));
			    			rawContactIdValue = Integer.parseInt(cursor.getString(cursor.getColumnIndex(Data.RAW_CONTACT_ID)));
		    				getLogger().info("contact id = "+contactId +" raw id = "+rawContactIdValue);	    		    
		    			}else
		    				rawContactIdValue = 0;
	    			}
		    		return new Pair<Integer, Integer>(contactId, rawContactIdValue);
	    		}finally{
	 	    	    	// Closes whichever cursor is current; on the fallback path the first one
	 	    	    	// was already closed above.
	 	    	    	CursorUtils.closeQuietly(cursor);
	 	    		}
	    } 
	}
	
	/**
	 * True when the raw contact already has a phone row whose stored number equals the sanitized
	 * number exactly; spacing or punctuation differences count as a different number.
	 */
	private boolean hasPhone(String phNumber,int id){
		boolean result = false;    	
    	final ContentResolver contentResolver = AppContext.getContext().getContentResolver();		
        Cursor phoneCursor = null;
        try{
        	phoneCursor = contentResolver.query(Phone.CONTENT_URI,
            		new String[]{Phone.NUMBER}, 
            		Phone.RAW_CONTACT_ID+ " = ? AND " + Phone.NUMBER+ "= ?" , 
            		new String[]{String.valueOf(id),ErrorLogger.sanitize(phNumber)},null);
            // Only a non-null cursor with at least one row gives true; a failed query or an empty
            // result gives false.
            if(phoneCursor==null)
            	result = false;
            else{
            	if(!phoneCursor.moveToFirst())
            		result = false;
            	else if(phoneCursor.getCount() > 0)
            		result = true;
            }
        }finally{
        	CursorUtils.closeQuietly(phoneCursor);
        }
    	return result;    	
    }
	
	/**
	 * Same check as hasPhone, for email rows of this raw contact with exactly equal address text.
	 */
	private boolean hasEmail(String emailId,int id){
		boolean result = false;
		final ContentResolver contentResolver = AppContext.getContext().getContentResolver();	
		Cursor cursor = null;
        try{
        	cursor = contentResolver.query(Email.CONTENT_URI,
            		new String[]{Email.DATA}, 
            		Data.RAW_CONTACT_ID + " = ? AND " + Email.DATA+"= ?", 
            		new String[] { String.valueOf(id), ErrorLogger.sanitize(emailId) }, null);
            if(cursor==null)
            	result = false;
            else {
            	if(!cursor.moveToFirst())
            		result = false;
            	else {
		            if(cursor.getCount() > 0)
		            	result = true;
		            }
            }
        }finally {
        	CursorUtils.closeQuietly(cursor);
        }
        return result;                		
	}
	
	/**
	 * All five address fields must equal an existing row of this raw contact; one differing field,
	 * say the postcode, gives false and the whole address is written again.
	 */
	private boolean hasPostalAddress(PostalAddress address,int id){
		final ContentResolver contentResolver = AppContext.getContext().getContentResolver();	
		Cursor cursor = null;
        try{
        	cursor = contentResolver.query(StructuredPostal.CONTENT_URI,
            		new String[]{StructuredPostal.STREET}, 
            		StructuredPostal.RAW_CONTACT_ID + " = ? AND " + StructuredPostal.STREET + " = ? AND "
            		+ StructuredPostal.CITY + " = ? AND " + StructuredPostal.COUNTRY + " = ? AND "
            		+ StructuredPostal.POSTCODE + " = ? AND " 
            		+ StructuredPostal.REGION+ "= ?",
            		new String[]{
            				String.valueOf(id), 
            				ErrorLogger.sanitize(address.getStreet()),
            				ErrorLogger.sanitize(address.getCity()),
            				ErrorLogger.sanitize(address.getCountry()),
            				ErrorLogger.sanitize(address.getPostcode()),
            				ErrorLogger.sanitize(address.getRegion())
            		}, 
            		null);
            // False for a null cursor or no rows, true when a matching row exists.
            if(cursor==null)
            	return false;
            else{
            	if(!cursor.moveToFirst())
            		return false;
            	else if(cursor.getCount() > 0)
            		return true;
            	else 
            		return false;
            }
        }finally {
        	CursorUtils.closeQuietly(cursor);
        }
	}
	
	/**
	 * Writes a backed-up contact over an existing one, using the ids from findRawContactIds. Each
	 * entry already on the raw contact is skipped. For example, two new home phones: the first
	 * updates this contact's existing home-type phone row, the second is inserted as a new
	 * home-type row.
	 */
	void updateContact(Contact contactStore, Pair<Integer, Integer> ids){
		getLogger().error("updating contact");
		getLogger().error("contact name is "+contactStore.getName());
		int contactId = ids.first;
		int rawContactId = ids.second;
		ArrayList <ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		// the first entry of each type updates the existing row, further entries of that type are inserted
		ArrayList <Integer> addednums = new ArrayList<Integer>();
		Integer typeNo = 0;
		
		EmailEntry emailStore = null;
		for(Iterator<EmailEntry> it = contactStore.getEmails().iterator();it.hasNext();){
			emailStore = it.next();
			// Blank email values are never written.
			if(!StringUtils.isEmpty(emailStore.getValue())){
				if(!hasEmail(emailStore.getValue(),rawContactId)){
					// addednums holds these type numbers, so the first-versus-later rule works per
					// type, not per label text.
					typeNo = AddressKind.fromLabel(emailStore.getType());
					// This type was already used by an update in this call, so the entry becomes
					// an extra inserted row on the raw contact.
					if(addednums.contains(typeNo)){												
							ops.add(ContentProviderOperation
							.newInsert(Data.CONTENT_URI)
							.withValue(Data.RAW_CONTACT_ID,""+rawContactId)
							.withValue(Email.DATA, emailStore.getValue())
							.withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
							.withValue(Email.TYPE,String.valueOf(typeNo))
							.build());
					}else{
							// The update matches by contact id, which can cover rows of more than
							// one raw contact; the mimetype goes into the SQL as a literal.
							String where = Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "='" + Email.CONTENT_ITEM_TYPE + 
			    					"' AND " + Email.TYPE + "=?"; 
										String params[] = new String[]{""+contactId ,String.valueOf(typeNo)};        
							ops.add(
									ContentProviderOperation
											.newUpdate(Data.CONTENT_URI)
											.withSelection(where, params)
											.withValue(Email.DATA, emailStore.getValue())
											.withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
											.withValue(Email.TYPE, String.valueOf(typeNo))
											.build());
							addednums.add(typeNo);
					}
				}
			}
		}
		
		PhoneEntry phoneStore = null;
		// A fresh list, so phone types are tracked apart from the email type numbers used above.
		addednums = new ArrayList<Integer>();
		for (Iterator<PhoneEntry> it = contactStore.getPhones().iterator(); it.hasNext();) {
			phoneStore = it.next();
			if (!StringUtils.isEmpty(phoneStore.getNumber())) {
				    // The number check is made against the raw contact, while the update below
				    // selects by contact id.
				    if (!hasPhone(phoneStore.getNumber(), rawContactId)) {
						typeNo = PhoneType.fromLabel(phoneStore.getType());
						if(addednums.contains(typeNo)){
								ops.add(
										ContentProviderOperation
												.newInsert(Data.CONTENT_URI)
												.withValue(Data.RAW_CONTACT_ID, ""+rawContactId)
												.withValue(Phone.NUMBER, phoneStore.getNumber())
												.withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
												.withValue(Phone.TYPE, String.valueOf(typeNo))
												.build());
						}else {
									String where = Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "='" + Phone.CONTENT_ITEM_TYPE +
																				"' AND " + Phone.TYPE + "=?"; 
									String params[] = new String[] { ""+contactId ,String.valueOf(typeNo)};        
									ops.add(
											ContentProviderOperation
													.newUpdate(Data.CONTENT_URI)
													.withSelection(where, params)
													.withValue(Phone.NUMBER, phoneStore.getNumber())
													.withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
													.withValue(Phone.TYPE, String.valueOf(typeNo))
													.build());
									addednums.add(typeNo);
						}
				   }
			}
		}
		
		PostalAddress addressStore = null; 
		String where;
		// Addresses are only checked for being present, not for blank fields.
		addednums = new ArrayList<Integer>();
		for(Iterator <PostalAddress> it=contactStore.getAddresses().iterator();it.hasNext();){
						addressStore=it.next();
						if(!this.hasPostalAddress(addressStore, rawContactId)){ 
							typeNo = AddressType.fromLabel(addressStore.getType());
							if(addednums.contains(typeNo)){
									ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
											.withValue(Data.RAW_CONTACT_ID,""+rawContactId)
										    .withValue(StructuredPostal.STREET,addressStore.getStreet() )
										    .withValue(StructuredPostal.CITY, addressStore.getCity())
										    .withValue(StructuredPostal.COUNTRY,addressStore.getCountry())
										    .withValue(StructuredPostal.REGION,addressStore.getRegion())
										    .withValue(StructuredPostal.POSTCODE,addressStore.getPostcode())
										    .withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
										    .withValue(StructuredPostal.TYPE, String.valueOf(typeNo))
										 .build());
							}else {
									where = Data.CONTACT_ID + "=? AND " + Data.MIMETYPE + "='" + StructuredPostal.CONTENT_ITEM_TYPE + 
																		   "' AND " + StructuredPostal.TYPE + "=?";
									String params[] = new String[] { ""+contactId ,String.valueOf(typeNo)};
									ops.add(
										ContentProviderOperation
												.newUpdate(Data.CONTENT_URI)
												.withSelection(where, params)
												.withValue(StructuredPostal.STREET, addressStore.getStreet())
												.withValue(StructuredPostal.CITY, addressStore.getCity())
												.withValue(StructuredPostal.COUNTRY, addressStore.getCountry())
												.withValue(StructuredPostal.REGION, addressStore.getRegion())
												.withValue(StructuredPostal.POSTCODE, addressStore.getPostcode())
												.withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
												.withValue(StructuredPostal.TYPE, String.valueOf(typeNo))
												.build());
											addednums.add(typeNo);
							}
						}
		}
		final ContentResolver contentResolver = AppContext.getContext().getContentResolver();	
		try {
			// All updates and inserts go in one batch after the three loops; nothing is written
			// while the list is being built.
			contentResolver.applyBatch(
					ContactsContract.AUTHORITY, ops);
		} catch (Throwable e) {
			// A failure is recorded and logged, so the caller gets no signal that the contact was
			// left unchanged.
			ErrorCode.ERROR_UPDATE_CONTACT.cm.record();
			ErrorLogger.log(e);
		}     				
	}

	/**
	 * Adds to an existing raw contact only the entries it lacks, always as inserts; existing rows
	 * are never changed, and several entries may share one type.
	 */
	void mergeContact(Contact contactStore, 
							Pair<Integer, Integer> ids) {
		getLogger().error("merging contact");
		getLogger().error("contact name is "+contactStore.getName());
		int rawContactId = ids.second;
		ArrayList <ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		
		EmailEntry emailStore = null;
		Integer typeNo = 0;
		for(Iterator<EmailEntry> it = contactStore.getEmails().iterator();it.hasNext();){
			emailStore = it.next();
			// Already present on the raw contact, so the entry is skipped; otherwise it is
			// inserted with its mapped type number.
			if(!hasEmail(emailStore.getValue(),rawContactId)){
				typeNo = AddressKind.fromLabel(emailStore.getType());
				ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
							.withValue(Data.RAW_CONTACT_ID,rawContactId+"")
							.withValue(Email.DATA, emailStore.getValue())
							.withValue(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE)
							.withValue(Email.TYPE,String.valueOf(typeNo))
						    .build());
			}
		}
		PhoneEntry phoneStore = null;
		for(Iterator <PhoneEntry> it=contactStore.getPhones().iterator();it.hasNext();){
			phoneStore=it.next();
			// Same presence rule for phones, compared on exact number text.
			if(!hasPhone(phoneStore.getNumber(),rawContactId)){
				typeNo = PhoneType.fromLabel(phoneStore.getType());
				ops.add( ContentProviderOperation.
					       newInsert(ContactsContract.Data.CONTENT_URI)
			 					 .withValue(Data.RAW_CONTACT_ID,rawContactId+"")
								 .withValue(Phone.NUMBER, phoneStore.getNumber())
								 .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
								 .withValue(Phone.TYPE,String.valueOf(typeNo))
		                   		 .build());	
				}
		}
		PostalAddress addressStore = null;
		for(Iterator <PostalAddress> it=contactStore.getAddresses().iterator();it.hasNext();){
				addressStore=it.next();
				// Any address that differs in one of its five fields counts as missing and is
				// inserted whole.
				if(!this.hasPostalAddress(addressStore, rawContactId)){ 
						typeNo = AddressType.fromLabel(addressStore.getType());
						ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
								.withValue(Data.RAW_CONTACT_ID,rawContactId+"")
							    .withValue(StructuredPostal.STREET,addressStore.getStreet() )
							    .withValue(StructuredPostal.CITY, addressStore.getCity())
							    .withValue(StructuredPostal.COUNTRY,addressStore.getCountry())
							    .withValue(StructuredPostal.REGION,addressStore.getRegion())
							    .withValue(StructuredPostal.POSTCODE,addressStore.getPostcode())
							    .withValue(Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
							    .withValue(StructuredPostal.TYPE, String.valueOf(typeNo))
							 .build());
				}
		}
		
		final ContentResolver contentResolver = AppContext.getContext().getContentResolver();	
		try {
			// One batch for all inserts; on failure the error code is recorded and the exception
			// is only logged.
			contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
		} catch (Throwable e) {
			ErrorCode.ERROR_MERGING_CONTACT.cm.record();
			getLogger().error(e);
		}
	}
	
	
	/**
	 * Creates a new raw contact in the given Google account and attaches the name, emails, phones
	 * and addresses. Every entry is inserted without checking for duplicates.
	 */
	void addContact(Contact contactStore, String accountName){
		 getLogger().info("adding new contact to "+accountName);
		 getLogger().info("contact name is "+contactStore.getName());
		// Create a list of operations to do
         ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
         // Create our operation for the raw contact
         ops.add(ContentProviderOperation.newInsert(
                     ContactsContract.RawContacts.CONTENT_URI)
             .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, accountName)
             .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, "com.google")
             .build()
         );
         // Set details of contact
         Contact mc = contactStore;
 
         // Back reference 0 points at the raw contact insert at index 0, so that insert must stay
         // first in the list for every data row to attach to it.
         ops.add(ContentProviderOperation.
                 newInsert(ContactsContract.Data.CONTENT_URI)
                 .withValueBackReference(Phone.RAW_CONTACT_ID, 0)
                 .withValue(ContactsContract.Data.MIMETYPE,
                     ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                 .withValue(StructuredName.DISPLAY_NAME, mc.getName())
                 .build()
         );
 
         // Set details of email
         EmailEntry email = null;
         // DATA2 is the type column; for emails the mapped type goes in as a string.
         for(Iterator<EmailEntry> it = mc.getEmails().iterator();it.hasNext();){
				email = it.next();
	        	 ops.add(ContentProviderOperation
	                     .newInsert(ContactsContract.Data.CONTENT_URI)
	                     .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
	                     .withValue(ContactsContract.Data.MIMETYPE,
	                             ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
	                     .withValue(ContactsContract.CommonDataKinds.Email.DATA, email.getValue())
	                 .withValue(Data.DATA2, String.valueOf(AddressKind.fromLabel(email.getType()))).build());
         }
         // Set details of phone
         PhoneEntry phone = null;
         // For phones the number is stored in the generic DATA column, and the type goes into
         // DATA2 as an Integer.
         for(Iterator<PhoneEntry> it = mc.getPhones().iterator();it.hasNext();){
        	 	phone = it.next();
        	 	ops.add(ContentProviderOperation
	                     .newInsert(ContactsContract.Data.CONTENT_URI)
	                     .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
	                     .withValue(ContactsContract.Data.MIMETYPE,
	                             ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
	                     .withValue(ContactsContract.CommonDataKinds.Phone.DATA, phone.getNumber())
	                     .withValue(Data.DATA2, Integer.valueOf(PhoneType.fromLabel(phone.getType())))
	                 .build());
         }
         //Set details of address
         PostalAddress address = null;
         // The address type number goes into DATA2 the same way, next to the five address fields.
         for(Iterator<PostalAddress> it=mc.getAddresses().iterator();it.hasNext();){
        	 	address = it.next();
        	 ops.add(
    		 		ContentProviderOperation.
    		 		newInsert(ContactsContract.Data.CONTENT_URI)
    		 				.withValueBackReference(StructuredPostal.RAW_CONTACT_ID, 0)
    		 				.withValue(ContactsContract.Data.MIMETYPE, StructuredPostal.CONTENT_ITEM_TYPE)
    		 				.withValue(StructuredPostal.STREET,address.getStreet() )
    		 				.withValue(StructuredPostal.CITY, address.getCity())
    		 				.withValue(StructuredPostal.COUNTRY,address.getCountry())
    		 				.withValue(StructuredPostal.POSTCODE,address.getPostcode())
    		 				.withValue(StructuredPostal.REGION,address.getRegion())
    		 				.withValue(Data.DATA2, Integer.valueOf(AddressType.fromLabel(address.getType())))
    		 				.build()
             		);
         }// ends add address
         
		final ContentResolver contentResolver = AppContext.getContext().getContentResolver();	
		try {
			// The raw contact and all its rows go in one batch; on failure ERROR_ADD_CONTACT is
			// recorded and the error logged.
			contentResolver.applyBatch(ContactsContract.AUTHORITY, ops);
		}catch (Throwable e) {
			ErrorCode.ERROR_ADD_CONTACT.cm.record();
			ErrorLogger.log(e);
		}
		
	}

}
