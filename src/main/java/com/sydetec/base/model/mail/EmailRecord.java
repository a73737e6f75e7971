package com.sydetec.base.model.mail;

import java.util.Set;

/**
 * An e-mail queued for upload: subject, body text and recipient addresses.
 */
public class EmailRecord {
    private final String subject;
    private final String body;
    private final Set<String> recipients;

    public EmailRecord(String subject, String body, Set<String> recipients) {
        this.subject = subject;
        this.body = body;
        this.recipients = recipients;
    }

    public String getSubject() { return subject; }
    public String getBody() { return body; }
    public Set<String> getRecipients() { return recipients; }
}
