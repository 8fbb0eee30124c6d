package app.booking.model

import java.util.UUID

// Mock order JSON; its reference id and uuid are generated once, when the value is first initialized
val mockOrderJson: String = """
    {
    "type": "airline",
    "order_ref_id": "DEMO-MOCK-REF-${System.currentTimeMillis()}",
    "uuid":"mock-uuid-${UUID.randomUUID()}",
    "is_delta_payment":false,
    "created_datetime": "2025-09-03T13:26:58.000000Z",
    "expiry_datetime": "2025-09-03T13:41:58.000000Z",
    "amount": 32.014,
    "currency":"SAR",
     "service_provider": "lakeside inn riverton",
    "order_details": {
      "customer_name": "John Doe",
      "appointment_date": "2024-01-15",
      "notes": "2 nights stay at riverton"
    }
  }
"""
